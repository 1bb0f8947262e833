/*
 * Checks that each PropertyEditorFactory editor writes user changes into a bean property. After
 * the bean is changed directly, the controls must follow within half a second, and the slider must
 * be updated on the event-dispatch thread. The bean's fields are volatile because the test thread
 * writes them while the editors read them on another thread.
 */
package propertyEditors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PropertyEditorsTest {

	/**
	 * One property per kind of editor, reached through the usual get, is and set methods.
	 */
	public static class Bean {
		volatile double speed;
		volatile boolean on, running;
		volatile int index;
		volatile String mode = "fast";
		public double getSpeed() { return speed; }
		public void setSpeed(double speed) { this.speed = speed; }
		public boolean isOn() { return on; }
		public void setOn(boolean on) { this.on = on; }
		public boolean isRunning() { return running; }
		public void setRunning(boolean running) { this.running = running; }
		public int getIndex() { return index; }
		public void setIndex(int index) { this.index = index; }
		public String getMode() { return mode; }
		public void setMode(String mode) { this.mode = mode; }
	}

	@Test
	public void editorsWriteUserChangesAndFollowTheObject() throws Exception {
		Bean bean = new Bean();
		// Each factory returns a panel whose first component is the control.
		JSlider slider = (JSlider) PropertyEditorFactory.sliderPE("Speed", 0, 100, bean).getComponent(0);
		JCheckBox checkBox = (JCheckBox) PropertyEditorFactory.checkBoxPE("On", bean).getComponent(0);
		JButton button = (JButton) PropertyEditorFactory.buttonPE("Running", bean).getComponent(0);
		JComboBox comboBox = (JComboBox) PropertyEditorFactory.comboBoxPE("Index",
				new String[] { "a", "b", "c" }, bean).getComponent(0);
		JPanel radios = (JPanel) PropertyEditorFactory.radioButtonGroupPE("Mode",
				new String[] { "slow", "fast" }, bean).getComponent(0);

		slider.setValue(40);
		assertEquals(40, bean.speed, 0);
		checkBox.setSelected(true);
		assertTrue(bean.on);
		// The text names the next action: "Start Running" while the property is false, "Stop
		// Running" while it is true.
		assertEquals("Start Running", button.getText());
		button.doClick();
		assertTrue(bean.running);
		assertEquals("Stop Running", button.getText());
		button.doClick();
		assertFalse(bean.running);
		comboBox.setSelectedIndex(2);
		assertEquals(2, bean.index);
		((JRadioButton) radios.getComponent(0)).doClick();
		assertEquals("slow", bean.mode);

		// The timers carry the object's own changes to the controls, on the event thread.
		final boolean[] offEventThread = { false };
		// Records any slider change delivered off the event thread; the |= keeps the flag set once
		// it is true.
		slider.addChangeListener(e -> offEventThread[0] |= !SwingUtilities.isEventDispatchThread());
		bean.speed = 70;
		bean.on = false;
		bean.running = true;
		bean.index = 1;
		bean.mode = "fast";
		// Half a second gives the editors' timers time to see the direct changes.
		Thread.sleep(500);
		assertEquals(70, slider.getValue());
		assertFalse(offEventThread[0]);
		assertFalse(checkBox.isSelected());
		assertEquals("Stop Running", button.getText());
		assertEquals(1, comboBox.getSelectedIndex());
		assertTrue(((JRadioButton) radios.getComponent(1)).isSelected());
		assertFalse(((JRadioButton) radios.getComponent(0)).isSelected());
	}
}
