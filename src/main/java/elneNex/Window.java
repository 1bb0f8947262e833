package elneNex;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import syroTix.SceneGraphTreeModel;

/**
 * Top-level frame with the controls and the canvas above and the scene graph inspector below.
 */
public class Window extends JFrame {
	
	// default Swing UI
	static {
		// Also set here, so the look and feel applies when Window is used without
		// ControlledUniverse.
		setUI();
	}
	
	/**
	 * Frame with the controls and canvas above and the scene graph inspector
	 * below.
	 */
	public Window(String title, Canvas3D canvas,
			JComponent controlPanel, BranchGroup root) {

		super(title);

		// Arrange Canvas3D plus JComponent or Container in a resizable SplitPane
		JSplitPane rootPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, buildTop(controlPanel, canvas),
				buildBottom(root));
		setContentPane(rootPanel);
		// Closing the window ends the whole program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// pack sizes the frame from its parts' preferred sizes, including the 400 by 400 image
		// panel.
		pack();
		show();
	}

	/**
	 * Build the lower JComponent of a JSplitPane. In this case, a scene graph
	 * inspector. Could be creator's choice.
	 */
	private JScrollPane buildBottom(BranchGroup root) {

		JPanel bottomPanel = new JPanel(new BorderLayout());
		// The inspector walks children through ALLOW_CHILDREN_READ, which the builders set on
		// their groups.
		bottomPanel.add(BorderLayout.CENTER, SceneGraphTreeModel.buildPane(root));
		return new JScrollPane(bottomPanel);
	}

	/**
	 * Assemble the top JComponent of a JSplitPane. Here the JComponent
	 * consists of the supplied ControlPanel and PreferredSize image by a
	 * Canvas3D. Canvas3D is supplied externally by SimpleUniverse.
	 */
	private JPanel buildTop(JComponent controlPanel, Canvas3D canvas3D) {

		JPanel topPanel = new JPanel(new BorderLayout());
		topPanel.add(BorderLayout.WEST, controlPanel);
		Box imagePanel = Box.createHorizontalBox();
		imagePanel.add(canvas3D);
		imagePanel.setPreferredSize(new Dimension(400, 400));
		topPanel.add(BorderLayout.CENTER, imagePanel);
		return topPanel;
	}

	/**
	 * Use the Windows look and feel where the system provides it, otherwise
	 * the cross-platform look and feel. Failures are ignored.
	 */
	public static void setUI() {

		String systemLook = UIManager.getSystemLookAndFeelClassName();

		// Any system look other than the Windows one is replaced by the cross-platform look.
		if ( systemLook.endsWith("WindowsLookAndFeel") == false )
			systemLook = UIManager.getCrossPlatformLookAndFeelClassName();

		try {
			// On failure the current look and feel stays in place.
			UIManager.setLookAndFeel(systemLook);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException
				| UnsupportedLookAndFeelException ignore) {
		}
	}
}
