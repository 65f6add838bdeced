package view.editor;

import J.a.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named realizer configurations. Each maps implementation classes to instances and is looked up by
 * name and by class.
 */
public final class SettingsRegistry
{
	private final RealizerConfig defaultEntry = new RealizerConfig("DEFAULT");
	Map entries;
	Set keys;
	
	/**
	 * The default entry always has a bend handler and a path calculator.
	 */
	private SettingsRegistry()
	{
		defaultEntry.bendHandler = new DefaultBendHandler();
		defaultEntry.pathCalculator = new DefaultPathCalculator();
		entries = new HashMap();
		// A live read-only view, so it reflects later register and remove calls.
		keys = Collections.unmodifiableSet(entries.keySet());
	}
	
	/**
	 * Returns a new mutable map with the two required entries. Callers can add to it and pass it
	 * to register.
	 */
	public Map createDefaults()
	{
		Map modeDefs = new HashMap();
		modeDefs.put(ConfiguredRealizer.classForName("J.a.f9"), new DefaultBendHandler());
		modeDefs.put(ConfiguredRealizer.classForName("J.a.F5"), new DefaultPathCalculator());
		return modeDefs;
	}
	
	/**
	 * Missing classes stay null; only the path calculator and bend handler are required.
	 * Registering an existing name replaces its entry.
	 */
	public void register(String name, Map modeDefs)
	{
		RealizerConfig _entry = new RealizerConfig(name);
		// A value of the wrong type for its class key throws ClassCastException here.
		_entry.implIS = (IS)modeDefs.get(ConfiguredRealizer.classForName("J.a.IS"));
		_entry.implSd = (sd)modeDefs.get(ConfiguredRealizer.classForName("J.a.sd"));
		_entry.implCu = (cu)modeDefs.get(ConfiguredRealizer.classForName("J.a.cu"));
		_entry.implFp = (fp)modeDefs.get(ConfiguredRealizer.classForName("J.a.fp"));
		_entry.pathPainter = (LT)modeDefs.get(ConfiguredRealizer.classForName("J.a.LT"));
		_entry.pathCalculator = (F5)modeDefs.get(ConfiguredRealizer.classForName("J.a.F5"));
		_entry.implH1 = (H1)modeDefs.get(ConfiguredRealizer.classForName("J.a.H1"));
		_entry.implA = (a)modeDefs.get(ConfiguredRealizer.classForName("J.a.a"));
		_entry.implBK = (BK)modeDefs.get(ConfiguredRealizer.classForName("J.a.BK"));
		_entry.edgePainter = (Bn)modeDefs.get(ConfiguredRealizer.classForName("J.a.Bn"));
		_entry.bendHandler = (f9)modeDefs.get(ConfiguredRealizer.classForName("J.a.f9"));
		_entry.implG = (g)modeDefs.get(ConfiguredRealizer.classForName("J.a.g"));
		_entry.implFv = (Fv)modeDefs.get(ConfiguredRealizer.classForName("J.a.Fv"));
		_entry.initializer = (Lu)modeDefs.get(ConfiguredRealizer.classForName("J.a.Lu"));
		_entry.implFc = (fc)modeDefs.get(ConfiguredRealizer.classForName("J.a.fc"));
		_entry.implFt = (ft)modeDefs.get(ConfiguredRealizer.classForName("J.a.ft"));
		// Both checks run before put, so a rejected map stores nothing.
		if (_entry.pathCalculator == null) {
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (_entry.bendHandler == null) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}
		entries.put(name, _entry);
	}
	
	/**
	 * Returns null for an unknown name, an unlisted class, or a slot left unset.
	 */
	public Object lookup(String lookupName, Class cls)
	{
		Object obj = null;
		RealizerConfig _entry = (RealizerConfig)entries.get(lookupName);
		if (_entry == null) {
			return null;
		}
		// Classes are compared by identity, so only the exact key class matches.
		if (cls == ConfiguredRealizer.classForName("J.a.IS")) {
			obj = _entry.implIS;
		} else if (cls == ConfiguredRealizer.classForName("J.a.sd")) {
			obj = _entry.implSd;
		} else if (cls == ConfiguredRealizer.classForName("J.a.cu")) {
			obj = _entry.implCu;
		} else if (cls == ConfiguredRealizer.classForName("J.a.fp")) {
			obj = _entry.implFp;
		} else if (cls == ConfiguredRealizer.classForName("J.a.LT")) {
			obj = _entry.pathPainter;
		} else if (cls == ConfiguredRealizer.classForName("J.a.F5")) {
			obj = _entry.pathCalculator;
		} else if (cls == ConfiguredRealizer.classForName("J.a.H1")) {
			obj = _entry.implH1;
		} else if (cls == ConfiguredRealizer.classForName("J.a.a")) {
			obj = _entry.implA;
		} else if (cls == ConfiguredRealizer.classForName("J.a.BK")) {
			obj = _entry.implBK;
		} else if (cls == ConfiguredRealizer.classForName("J.a.Bn")) {
			obj = _entry.edgePainter;
		} else if (cls == ConfiguredRealizer.classForName("J.a.f9")) {
			obj = _entry.bendHandler;
		} else if (cls == ConfiguredRealizer.classForName("J.a.g")) {
			obj = _entry.implG;
		} else if (cls == ConfiguredRealizer.classForName("J.a.Fv")) {
			obj = _entry.implFv;
		} else if (cls == ConfiguredRealizer.classForName("J.a.Lu")) {
			obj = _entry.initializer;
		} else if (cls == ConfiguredRealizer.classForName("J.a.fc")) {
			obj = _entry.implFc;
		} else if (cls == ConfiguredRealizer.classForName("J.a.ft")) {
			obj = _entry.implFt;
		}
		return obj;
	}
	
	RealizerConfig getDefaultEntry()
	{
		return defaultEntry;
	}
	
	/**
	 * Throws for an unknown mode. Applying the entry already in use does nothing, so initialize
	 * and refresh run only on a change.
	 */
	public void apply(ConfiguredRealizer realizer, String mode)
	{
		RealizerConfig _e = (RealizerConfig)entries.get(mode);
		if (_e == null) {
			throw new IllegalArgumentException();
		}
		if (ConfiguredRealizer.getEntry(realizer) != _e)
		{
			ConfiguredRealizer.setEntry(realizer, _e);
			// The initializer runs before refresh, so the refresh sees the initialized realizer.
			if (ConfiguredRealizer.getEntry(realizer).initializer != null) {
				ConfiguredRealizer.getEntry(realizer).initializer.initialize(realizer);
			}
			realizer.refresh();
		}
	}
	
	public Set keySet()
	{
		return keys;
	}
	
	/**
	 * Realizers that already hold this entry keep it.
	 */
	public void remove(String key)
	{
		entries.remove(key);
	}
	
	SettingsRegistry(RegistryAccess access)
	{
		this();
	}
}
