/*
 * Keeps named configurations, each built from a map keyed by Class, and hands them out either one
 * implementation at a time through lookup or whole to a realizer through apply. register copies up
 * to sixteen class-keyed values into a new entry, requires two of them, and replaces any entry
 * with the same name. apply installs an entry on a realizer only when it differs from the current
 * one, then runs the entry's initializer if there is one and refreshes the realizer. The default
 * entry is held apart from the named map.
 */
package view.editor;

import J.a.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SettingsRegistry
{
	/**
	 * This entry is not put into the map, so lookup and apply with the name "DEFAULT" fail unless
	 * that name is registered too.
	 */
	private final RealizerConfig defaultEntry = new RealizerConfig("DEFAULT");
	Map entries;
	Set keys;
	
	private SettingsRegistry()
	{
		defaultEntry.bendHandler = new DefaultBendHandler();
		defaultEntry.pathCalculator = new DefaultPathCalculator();
		entries = new HashMap();
		// A read-only live view: names added by register or dropped by remove show up in keySet
		// without rebuilding it.
		keys = Collections.unmodifiableSet(entries.keySet());
	}
	
	/**
	 * Returns a new map holding only the two required implementations, so it can be passed to
	 * register as is or extended first.
	 */
	public Map createDefaults()
	{
		Map modeDefs = new HashMap();
		modeDefs.put(f9.class, new DefaultBendHandler());
		modeDefs.put(F5.class, new DefaultPathCalculator());
		return modeDefs;
	}
	
	/**
	 * Keys missing from the map leave their fields null. A value whose type does not match its key
	 * makes the cast throw ClassCastException.
	 */
	public void register(String name, Map modeDefs)
	{
		RealizerConfig entry = new RealizerConfig(name);
		entry.implIS = (IS)modeDefs.get(IS.class);
		entry.implSd = (sd)modeDefs.get(sd.class);
		entry.implCu = (cu)modeDefs.get(cu.class);
		entry.implFp = (fp)modeDefs.get(fp.class);
		entry.pathPainter = (LT)modeDefs.get(LT.class);
		entry.pathCalculator = (F5)modeDefs.get(F5.class);
		entry.implH1 = (H1)modeDefs.get(H1.class);
		entry.implA = (a)modeDefs.get(a.class);
		entry.implBK = (BK)modeDefs.get(BK.class);
		entry.edgePainter = (Bn)modeDefs.get(Bn.class);
		entry.bendHandler = (f9)modeDefs.get(f9.class);
		entry.implG = (g)modeDefs.get(g.class);
		entry.implFv = (Fv)modeDefs.get(Fv.class);
		entry.initializer = (Lu)modeDefs.get(Lu.class);
		entry.implFc = (fc)modeDefs.get(fc.class);
		entry.implFt = (ft)modeDefs.get(ft.class);
		// These checks run before the put, so a rejected map leaves any entry already registered
		// under the name unchanged.
		if (entry.pathCalculator == null) {
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (entry.bendHandler == null) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}
		entries.put(name, entry);
	}
	
	/**
	 * Returns null when the name is unknown, when the class is not one of the sixteen handled
	 * here, or when the entry holds no value for it.
	 */
	public Object lookup(String lookupName, Class cls)
	{
		Object obj = null;
		RealizerConfig entry = (RealizerConfig)entries.get(lookupName);
		if (entry == null) {
			return null;
		}
		if (cls == IS.class) {
			obj = entry.implIS;
		} else if (cls == sd.class) {
			obj = entry.implSd;
		} else if (cls == cu.class) {
			obj = entry.implCu;
		} else if (cls == fp.class) {
			obj = entry.implFp;
		} else if (cls == LT.class) {
			obj = entry.pathPainter;
		} else if (cls == F5.class) {
			obj = entry.pathCalculator;
		} else if (cls == H1.class) {
			obj = entry.implH1;
		} else if (cls == a.class) {
			obj = entry.implA;
		} else if (cls == BK.class) {
			obj = entry.implBK;
		} else if (cls == Bn.class) {
			obj = entry.edgePainter;
		} else if (cls == f9.class) {
			obj = entry.bendHandler;
		} else if (cls == g.class) {
			obj = entry.implG;
		} else if (cls == Fv.class) {
			obj = entry.implFv;
		} else if (cls == Lu.class) {
			obj = entry.initializer;
		} else if (cls == fc.class) {
			obj = entry.implFc;
		} else if (cls == ft.class) {
			obj = entry.implFt;
		}
		return obj;
	}
	
	RealizerConfig getDefaultEntry()
	{
		return defaultEntry;
	}
	
	public void apply(ConfiguredRealizer realizer, String mode)
	{
		RealizerConfig entry = (RealizerConfig)entries.get(mode);
		if (entry == null) {
			throw new IllegalArgumentException();
		}
		// Compared by identity, so applying the mode a realizer already has runs neither the
		// initializer nor the refresh.
		if (ConfiguredRealizer.getEntry(realizer) != entry)
		{
			ConfiguredRealizer.setEntry(realizer, entry);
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
	
	public void remove(String key)
	{
		entries.remove(key);
	}
	
	SettingsRegistry(RegistryAccess access)
	{
		this();
	}
}
