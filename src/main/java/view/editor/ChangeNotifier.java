/*
 * Keeps an enabled flag and an active flag, and notifies change listeners when the active flag
 * flips. activate and deactivate fire only on a real transition, so repeated calls stay silent.
 */
package view.editor;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class ChangeNotifier implements Activatable
{
	private boolean enabled = true;
	private boolean active;
	private ArrayList listeners = new ArrayList();

	public boolean isEnabled()
	{
		return enabled;
	}
	public void setEnabled(boolean b)
	{
		enabled = b;
	}
	public boolean isEnabledFlag()
	{
		return enabled;
	}
	public boolean isActive()
	{
		return active;
	}
	public void activate()
	{
		if (!active) {
			active = true;
			fireStateChanged();
		}
	}
	public void deactivate()
	{
		if (active) {
			active = false;
			fireStateChanged();
		}
	}
	protected void fireStateChanged()
	{
		if (!listeners.isEmpty())
		{
			ChangeEvent e = new ChangeEvent(this);
			// A snapshot of the listeners, so a listener that adds or removes listeners during
			// dispatch does not disturb this round. Listeners are called in reverse order of
			// registration, and one added twice is called twice.
			ChangeListener[] listenerArr = new ChangeListener[listeners.size()];
			listeners.toArray(listenerArr);
			for (int i = listenerArr.length - 1; i >= 0; i--)
			{
				listenerArr[i].stateChanged(e);
			}
		}
	}
	public void addChangeListener(ChangeListener l)
	{
		listeners.add(l);
	}
	public void removeChangeListener(ChangeListener l)
	{
		listeners.remove(l);
	}
}
