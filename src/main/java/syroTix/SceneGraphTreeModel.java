/*
 * Adapts SceneGraphNode to Swing's TreeModel, so a JTree can browse a Java 3D branch. Children are
 * turned into SceneGraphNode objects on each request rather than cached. Listeners are told about
 * a structure change only when the root is replaced.
 */
package syroTix;

import javax.media.j3d.BranchGroup;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class SceneGraphTreeModel implements TreeModel {
  private SceneGraphNode   root         = null;
  private EventListenerList listenerList = new EventListenerList();
  
  /**
   * Builds the model rooted at the given branch, with no role, and wraps it in a scrolling JTree.
   */
  public static JScrollPane buildPane(BranchGroup bg) {
    SceneGraphTreeModel treeModel = new SceneGraphTreeModel();
    treeModel.setRoot(new SceneGraphNode(null, bg));
    return new JScrollPane(new JTree(treeModel));
  }

  public void addTreeModelListener(TreeModelListener l) {
    listenerList.add(TreeModelListener.class, l);
  }

  protected void fireTreeStructureChanged(Object oldRoot) {
    TreeModelEvent e = new TreeModelEvent(this, new Object[] { oldRoot });
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList stores type and listener in pairs. Stepping by 2 from the end visits each
    // listener in reverse order of registration.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      ((TreeModelListener) listeners[i + 1]).treeStructureChanged(e);
    }
  }

  public Object getChild(Object parent, int index) {
    SceneGraphNode node = (SceneGraphNode) parent;
    Child c = (Child) node.getChildren().get(index);
    // Each call builds a new node, which rebuilds that node's own child list.
    return new SceneGraphNode(c.role, c.sgo);
  }

  public int getChildCount(Object parent) {
    return ((SceneGraphNode) parent).getChildren().size();
  }

  public int getIndexOfChild(Object parent, Object child) {
    // Builds each child anew and compares it with equals, returning -1 when none matches.
    for (int i = 0, n = getChildCount(parent); i < n; i++)
      if (getChild(parent, i).equals(child))
        return i;
    return -1;
  }

  public Object getRoot() {
    return root;
  }

  public boolean isLeaf(Object node) {
    return (getChildCount(node) == 0);
  }

  public void removeTreeModelListener(TreeModelListener l) {
    listenerList.remove(TreeModelListener.class, l);
  }

  public void setRoot(SceneGraphNode root) {
    this.root = root;
    // The event path holds the new root.
    fireTreeStructureChanged(root);
  }

  // Unused
  public void valueForPathChanged(TreePath path, Object newValue) {
  }
}
