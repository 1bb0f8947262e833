/*
 * Test helpers that walk a Swing container tree to collect components by type, pick slider editors
 * out of panels by their titled border, and poll for a shown window by title. sliders builds on
 * all, and slider takes the first result of sliders.
 */
package elneNex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

// Finds Swing components for the tests.
public class Components {

	/**
	 * Depth first: a matching component is added before the matches inside it, so results follow
	 * container order; a component that matched is still searched if it is a Container.
	 */
	public static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	// The sliders titled name, in the order they stand in the container.
	public static List<JSlider> sliders(Container container, String name) {
		List<JSlider> found = new ArrayList<JSlider>();
		// Each panel with that title must hold its JSlider as its first child, or the cast fails;
		// no such panel gives an empty list.
		for (JPanel p : all(container, JPanel.class))
			if (p.getBorder() instanceof TitledBorder
					&& ((TitledBorder) p.getBorder()).getTitle().equals(name))
				found.add((JSlider) p.getComponent(0));
		return found;
	}

	public static JSlider slider(Container container, String name) {
		// Throws IndexOutOfBoundsException when no panel has that title.
		return sliders(container, name).get(0);
	}

	public static Frame frame(String title) throws InterruptedException {
		// Polls up to 100 times, sleeping 100 ms after each pass, so it waits about ten seconds
		// before failing.
		for (int tries = 0; tries < 100; tries++, Thread.sleep(100))
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && title.equals(f.getTitle()))
					return f;
		throw new AssertionError("no window " + title);
	}
}
