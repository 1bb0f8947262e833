/*
 * Base for button editors: holds the button, makes its font bold 16 point, then links it to the
 * property.
 */
package propertyEditors;

import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public abstract class PEAbstractButtonBuilder extends PropertyEditorBuilder {
	public AbstractButton button;
	public PEAbstractButtonBuilder(final Object obj, final String prop, AbstractButton b) {
		// Must be set before init, whose listener and sync calls use it.
		button = b;
		button.setFont(button.getFont().deriveFont(Font.BOLD).deriveFont(16f));
		init(obj, prop);
	}
	public JComponent getSwingJComponent() {
		return button;
	}
}
