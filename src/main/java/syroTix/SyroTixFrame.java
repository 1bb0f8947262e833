/*
 * Opens a window that shows a Java 3D branch as a browsable tree, using the same model setup as
 * SceneGraphTreeModel.buildPane.
 */
package syroTix;

import java.awt.BorderLayout;

import javax.media.j3d.BranchGroup;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class SyroTixFrame extends JFrame {

  public SyroTixFrame(BranchGroup bg, int x, int y) {
    super();
    // The title is the branch's class name, as given by Class.toString.
    setTitle(bg.getClass().toString());
    setSize(500, 400);
    setLocation(x, y);
    // Closing this window ends the whole program.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    getContentPane().add(sceneInspectorModelPane(bg), BorderLayout.CENTER);
  }

  public static JScrollPane sceneInspectorModelPane(BranchGroup bg) {
    SceneGraphTreeModel treeModel = new SceneGraphTreeModel();
    treeModel.setRoot(new SceneGraphNode(null, bg));
    JTree tree = new JTree(treeModel);
    return new JScrollPane(tree);
  }

}
