/*
 * Tests the named configuration registries for nodes (NodeRealizer's RealizerConfigs) and for
 * edges (ConfiguredRealizer's SettingsRegistry). Each test fills a map with logging proxies for
 * J.a interfaces, registers the map under a name, then checks lookup, the read-only name set,
 * applying a configuration to a realizer in a viewed graph, and removal. The shared log records
 * proxy calls, configuration changes and view refreshes in the order they happen.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.jupiter.api.Test;

class RealizerRegistriesTest {
	/**
	 * Proxy method calls, configurationChanged and refresh all append here, so one list shows
	 * their relative order.
	 */
	final List log = new ArrayList();

	/** Fills map with one logging stand-in per J.a class named; returns the view-shown graph. */
	LayoutGraph fill(Map map, String names) throws ClassNotFoundException {
		for (String n : names.split(" ")) {
			// Each proxy logs the called method's name and returns null.
			Class c = Class.forName("J.a." + n);
			map.put(c, Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c},
					(p, m, a) -> log.add(m.getName()) ? null : null));
		}
		LayoutGraph g = new LayoutGraph();
		// The view is not kept, yet applying a configuration to a realizer in g still reaches its
		// refresh override.
		new GraphView(g) {
			public void refresh() {
				log.add("refresh");
			}
		};
		return g;
	}

	@Test
	void nodeConfigs() throws Exception {
		RealizerConfigs rc = NodeRealizer.getConfigs();
		Map map = rc.createMap();
		LayoutGraph g = fill(map, "f8 J8 BB cy sk CQ J3 fY Hn Bz BW H.X i0 fj fV Cf Lq");
		rc.register("all", map);
		rc.register("bare", rc.createMap());
		Set names = rc.getConfigNames();
		assertTrue(names.containsAll(List.of("all", "bare")));
		// The name set rejects additions, and it is live: the later removal shows through the same
		// reference.
		assertThrows(UnsupportedOperationException.class, () -> names.add("x"));
		for (Object c : map.keySet()) {
			assertSame(map.get(c), rc.lookup("all", (Class) c));
			assertNull(rc.lookup("bare", (Class) c));
		}
		// An unknown name, or a class missing from the map, gives null rather than an exception.
		assertNull(rc.lookup("none", J.a.CQ.class));
		assertNull(rc.lookup("all", String.class));

		NodeRect r = new NodeRect() {
			public void configurationChanged() {
				log.add("changed");
			}
		};
		g.createNode(r);
		log.clear();
		// The first apply calls the proxy's configure, then configurationChanged, then the view
		// refresh. Applying the same name again adds nothing. Switching to bare, whose map is
		// empty, only logs changed and refresh.
		rc.applyConfig(r, "all");
		rc.applyConfig(r, "all");
		rc.applyConfig(r, "bare");
		assertEquals(List.of("configure", "changed", "refresh", "changed", "refresh"), log);
		// An unknown name throws with the name in quotes and leaves r on "bare".
		assertEquals("Given configuration for GenericNodeRealizer does not exist: \"none\"",
				assertThrows(IllegalArgumentException.class, () -> rc.applyConfig(r, "none")).getMessage());
		assertEquals("bare", r.config.name);

		rc.removeConfig("bare");
		assertFalse(names.contains("bare"));
		map.put(J.a.CQ.class, "red");
		// A String value where an implementation is expected makes register fail, and nothing is
		// stored under that name.
		assertThrows(ClassCastException.class, () -> rc.register("bad", map));
		assertFalse(names.contains("bad"));
	}

	@Test
	void edgeSettings() throws Exception {
		SettingsRegistry sr = ConfiguredRealizer.getRegistry();
		// The defaults map a DefaultBendHandler under f9 and a DefaultPathCalculator under F5;
		// register rejects a map lacking either one and names the missing one.
		Class bh = J.a.f9.class, pc = J.a.F5.class;
		Map d = sr.createDefaults();
		assertTrue(d.get(bh) instanceof DefaultBendHandler && d.get(pc) instanceof DefaultPathCalculator);
		d.remove(pc);
		assertEquals("Need PathCalculator instance!",
				assertThrows(IllegalArgumentException.class, () -> sr.register("e", d)).getMessage());
		d.put(pc, new DefaultPathCalculator());
		d.remove(bh);
		assertEquals("Need BendHandler instance!",
				assertThrows(IllegalArgumentException.class, () -> sr.register("e", d)).getMessage());
		Set keys = sr.keySet();
		assertFalse(keys.contains("e"));

		Map map = new HashMap();
		LayoutGraph g = fill(map, "IS sd cu fp LT F5 H1 a BK Bn f9 g Fv Lu fc ft");
		sr.register("e", map);
		sr.register("d", sr.createDefaults());
		assertTrue(keys.containsAll(List.of("e", "d")));
		for (Object c : map.keySet()) {
			assertSame(map.get(c), sr.lookup("e", (Class) c));
		}
		// The default map has no entry for Lu, so lookup gives null.
		assertNull(sr.lookup("d", J.a.Lu.class));
		assertNull(sr.lookup("e", String.class));
		assertNull(sr.lookup("none", bh));

		PolyLineEdge pe = new PolyLineEdge();
		g.createEdge(g.createNode(new NodeRect()), g.createNode(new NodeRect()), pe);
		log.clear();
		// The first apply initializes through the proxy and refreshes the view; re-applying the
		// same name adds nothing to the log.
		sr.apply(pe, "e");
		sr.apply(pe, "e");
		assertEquals(List.of("initialize", "refresh"), log);
		// The applied entry holds the bend handler taken from the registered map.
		assertSame(map.get(bh), ConfiguredRealizer.getEntry(pe).bendHandler);
		assertThrows(IllegalArgumentException.class, () -> sr.apply(pe, "none"));
		sr.remove("e");
		assertFalse(keys.contains("e"));
	}
}
