package propertyEditors;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JButton;

public class PEButtonBuilder extends PEAbstractButtonBuilder {

	static Color mutedGreen = new Color(0, 200, 0);
	static Color mutedRed = new Color(200, 0, 0);
	
	public PEButtonBuilder(final Object obj, final String prop) {
		// The button starts out labelled with the bare property name. The first setSelected call
		// from init relabels it as Start or Stop.
		super(obj, prop, new JButton(prop) {
			// setSelected changes the text of the button to reflect the new state.
			public void setSelected(boolean b) {
				super.setSelected(b);
				if (b) {
					setText("Stop " + prop);
					setBackground(mutedRed);
					setForeground(Color.white);
				} else {
					setText("Start " + prop);
					setBackground(mutedGreen);
					setForeground(Color.black);
				}
			}
		});
	}


	public void addEventListener(final Object obj, final Method method) {
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A plain JButton does not toggle its selected state when clicked, so toggle it here.
				boolean isSelected = !button.isSelected();
				// The object is written before the button changes state. With the timer running,
				// the button also re-reads the object every 50 ms.
				PropertyEditorBuilder.writeToObject(obj, method, new Boolean(isSelected));
				button.setSelected(isSelected);
			}
		});
	}

	@Override
	public void setSwingJComponentFromObject(Object obj, Method method) {
		// The property must be a boolean.
		button.setSelected((Boolean)readFromObject(obj, method));
	}

}
