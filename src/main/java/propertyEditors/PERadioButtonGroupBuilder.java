/*
 * Builds a row of mutually exclusive radio buttons, one per value, each a separate editor of the
 * same String property with its own polling timer; the group itself never reads or writes the
 * property.
 */
package propertyEditors;

import java.awt.GridLayout;
import java.lang.reflect.Method;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PERadioButtonGroupBuilder extends PropertyEditorBuilder {
	private JPanel buttonGroupPanel;

	public PERadioButtonGroupBuilder(String[] values, final Object obj, final String prop) {
		// Zero rows means one row of values.length columns; an empty values array leaves both
		// zero, which GridLayout rejects.
		buttonGroupPanel = new JPanel(new GridLayout(0, values.length));
		ButtonGroup buttonGroup = new ButtonGroup();
		getPropertyDescriptor(obj, prop).getReadMethod();

		for (int i = 0; i < values.length; i++) {
			PERadioButtonBuilder br = new PERadioButtonBuilder(obj, prop);
			JRadioButton jrb = (JRadioButton)br.getSwingJComponent();
			jrb.setText(values[i]);
			buttonGroup.add(jrb);
			buttonGroupPanel.add(jrb);
		}
	}

	public void addEventListener(final Object obj, final Method method) { }
	public JComponent getSwingJComponent() {
		return buttonGroupPanel;
	}
	public void setSwingJComponentFromObject(Object obj, Method method) { }

}
