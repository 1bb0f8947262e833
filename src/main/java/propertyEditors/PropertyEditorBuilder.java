package propertyEditors;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/** Builds a Swing component that edits a JavaBeans property of an object.
 *
 */
public abstract class PropertyEditorBuilder {
	/**
	 *
	 * How it works:
	 *
	 * Using java reflection, we automatically detect the setter and getter methods based on the name of the property
	 * we are adjusting.  We create a method-based listener that calls the setter method, and allows it to change
	 * whichever property is adjusted.
	 *
	 * We set the initial value based on the java object passed in.  This will depend on the current settings at
	 * the time the GUI editor is created.
	 *
	 * We create a timer so that when other parts of the code change the value of the java object, we can get
	 * the component to change accordingly.
	 *
	 * @param obj
	 *            The object whose property we're adjusting
	 * @param method
	 *            The setter method of the property
	 */
	public abstract void addEventListener(Object obj, Method method);

	/** Returns the Swing component that edits the property.
	 *
	 * @return The Swing component
	 */
	public abstract JComponent getSwingJComponent();

	public static PropertyDescriptor getPropertyDescriptor(Object obj, String prop) {
		Class<?> propClass = obj.getClass();

		PropertyDescriptor propDesc = null;
		// Find the setter and getter methods by the Java prop
		try {
			// This derives is/get and set method names from prop, and it needs both a getter and a
			// setter on obj's class.
			propDesc = new PropertyDescriptor(prop, propClass);
		} catch (IntrospectionException e) {
			System.out.println("No such property as '" + prop + "' in " + propClass + ".\n" + e);
		}
		// Returns null when the lookup fails.
		return propDesc;
	}

	/** Shouldn't get called without a fully-constructed GUI control object, so the subclass should
	 * call this at the end of its constructor.
	 *
	 * @param obj
	 *            The object whose property we're setting/changing
	 * @param prop
	 *            The JavaBeans property of obj
	 */
	protected void init(Object obj, String prop) {
		init(obj, prop, true);
	}

	/** Shouldn't get called without a fully-constructed GUI control object, so the subclass should
	 * call this at the end of its constructor.
	 *
	 * @param obj
	 *            The object whose property we're setting/changing
	 * @param prop
	 *            The JavaBeans property of obj
	 * @param startTimer
	 *            Whether or not to start a Timer to update the GUI. Buttons and others might not need
	 *            this.
	 */
	protected void init(Object obj, String prop, boolean startTimer) {
		PropertyDescriptor propDesc = getPropertyDescriptor(obj, prop);
		// Set up the method-based listener that writes changes of the component back to obj
		final Method setter = propDesc.getWriteMethod();
		// The listener is attached before the initial value is pushed, so setting the initial
		// state can also invoke the setter with that value.
		addEventListener(obj, setter);

		// A handle to the getter method, which reads the value of the property.
		final Method getter = propDesc.getReadMethod();
		// Set the initial state of the component based on the value in obj.
		setSwingJComponentFromObject(obj, getter);
		if (startTimer)
			startTimer(obj, getter);
	}
	/**
	 * Returns null if the getter throws. Callers cast and unbox the result.
	 */
	public static Object readFromObject(Object obj, Method meth) {
		try {
			return meth.invoke(obj);
		} catch (InvocationTargetException e) {
			System.out.println("InvocationTargetException: " + e.getCause());
		} catch (IllegalAccessException e) {
			System.out.println("IllegalAccessException: " + e);
		}
		return null;
	}

	public abstract void setSwingJComponentFromObject(Object obj, Method getter);

	public void startTimer(final Object obj, final Method getter) {
		// Each editor gets its own non-daemon timer thread, which polls the getter every 50 ms.
		Timer stateWatcher = new Timer();
		// tells the timer to run repeatedly at a given frequency.
		stateWatcher.schedule(new TimerTask() {
			// The getter call and the component update both run on the event dispatch thread,
			// where Swing components must be touched.
			public void run() { SwingUtilities.invokeLater(() -> setSwingJComponentFromObject(obj, getter)); }
		}, 0, 50);  // Using 0 the first parameter instructs the timer to begin immediately.
	}

	// Using reflection, call the setter on obj with the given value.
	public static void writeToObject(Object obj, Method setter, Object value) {
		try {
			// Failures are ignored. The object keeps its old value, and the next timer poll resets
			// the component to match it.
			setter.invoke(obj, value);
		} catch (InvocationTargetException | IllegalAccessException e) {}
	}
}
