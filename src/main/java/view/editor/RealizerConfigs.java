package view.editor;

import J.a.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collection of {@link RealizerConfig}s.
 * There's one {@link RealizerConfig} per registered name.
 * 
 * @see RealizerConfig
 */
public final class RealizerConfigs {

    /**
     * Built once per collection and never put into configs, so it is not listed by getConfigNames
     * and lookup and getConfig never find it by name.
     */
    private final RealizerConfig defaultConfig;
    
    /** Map names to configs. */
    Map configs;
    
    /** Unmodifiable view of the registered names. */
    Set configNames;

    /**
     * Creates an empty set of configurations.
     */
    RealizerConfigs() {
        defaultConfig = new RealizerConfig("DEFAULT");
        configs = new HashMap();
        // A live read-only view of the key set: register and removeConfig show up here at once,
        // and callers cannot add or remove names through it.
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Creates an empty map suitable as parameter to
     * {@link #register(String,Map)}.
     */
    public Map createMap() {
        // Raw HashMap whose keys must be the Class objects that createConfig asks for; any other
        // keys are ignored.
        return new HashMap();
    }
    
    /**
     * Registers a named configuration with this collection. I.e. the
     * configuration is not applied to any specific <code>NodeRealizer</code>
     * instance.
     * 
     * @param configName the name of the configuration.
     * @param configMap maps classes to their implementations.
     */
    public void register(String configName, Map configMap) {
        // Values are cast when the config is built, so a value of the wrong type fails here with
        // ClassCastException, before anything is stored.
        RealizerConfig newConfig = createConfig(configName, configMap);
        // Replaces any config of the same name with a new object; realizers still hold the old one
        // until applyConfig, whose identity check then sees a change.
        configs.put(configName, newConfig);
    }

    /**
     * Returns the implementation registered for <code>type</code> in the
     * named configuration, or <code>null</code>.
     */
     public Object lookup(String name, Class type) {

        // An unknown name yields null here, unlike getConfig, which throws.
        RealizerConfig config = (RealizerConfig)configs.get(name);
        if (config == null) {
            return null;
        }

        // Each Class is resolved by name on first use and cached in a static field of
        // NodeRealizer. The test is by identity, so a subclass or any other type falls through to
        // null.
        if (type == (NodeRealizer.nodeBoundsClass == null ? (NodeRealizer.nodeBoundsClass = NodeRealizer.classForName("J.a.f8")) : NodeRealizer.nodeBoundsClass)) {
            return config.nodeBounds;
        } else if (type == (NodeRealizer.edgeClass == null ? (NodeRealizer.edgeClass = NodeRealizer.classForName("J.a.J8")) : NodeRealizer.edgeClass)) {
            return config.edge;
        } else if (type == (NodeRealizer.labelClass == null ? (NodeRealizer.labelClass = NodeRealizer.classForName("J.a.BB")) : NodeRealizer.labelClass)) {
            return config.label;
        } else if (type == (NodeRealizer.portClass == null ? (NodeRealizer.portClass = NodeRealizer.classForName("J.a.cy")) : NodeRealizer.portClass)) {
            return config.port;
        } else if (type == (NodeRealizer.arrowClass == null ? (NodeRealizer.arrowClass = NodeRealizer.classForName("J.a.sk")) : NodeRealizer.arrowClass)) {
            return config.arrow;
        } else if (type == (NodeRealizer.fillClass == null ? (NodeRealizer.fillClass = NodeRealizer.classForName("J.a.CQ")) : NodeRealizer.fillClass)) {
            return config.fill;
        } else if (type == (NodeRealizer.shadowClass == null ? (NodeRealizer.shadowClass = NodeRealizer.classForName("J.a.J3")) : NodeRealizer.shadowClass)) {
            return config.shadow;
        } else if (type == (NodeRealizer.groupClass == null ? (NodeRealizer.groupClass = NodeRealizer.classForName("J.a.fY")) : NodeRealizer.groupClass)) {
            return config.group;
        } else if (type == (NodeRealizer.imageClass == null ? (NodeRealizer.imageClass = NodeRealizer.classForName("J.a.Hn")) : NodeRealizer.imageClass)) {
            return config.image;
        } else if (type == (NodeRealizer.borderClass == null ? (NodeRealizer.borderClass = NodeRealizer.classForName("J.a.Bz")) : NodeRealizer.borderClass)) {
            return config.border;
        } else if (type == (NodeRealizer.textClass == null ? (NodeRealizer.textClass = NodeRealizer.classForName("J.a.BW")) : NodeRealizer.textClass)) {
            return config.text;
        } else if (type == (NodeRealizer.nodeLabelClass == null ? (NodeRealizer.nodeLabelClass = NodeRealizer.classForName("J.a.H.X")) : NodeRealizer.nodeLabelClass)) {
            return config.nodeLabel;
        } else if (type == (NodeRealizer.styleClass == null ? (NodeRealizer.styleClass = NodeRealizer.classForName("J.a.i0")) : NodeRealizer.styleClass)) {
            return config.style;
        } else if (type == (NodeRealizer.shapeClass == null ? (NodeRealizer.shapeClass = NodeRealizer.classForName("J.a.fj")) : NodeRealizer.shapeClass)) {
            return config.shape;
        } else if (type == (NodeRealizer.outlineClass == null ? (NodeRealizer.outlineClass = NodeRealizer.classForName("J.a.fV")) : NodeRealizer.outlineClass)) {
            return config.outline;
        } else if (type == (NodeRealizer.colorClass == null ? (NodeRealizer.colorClass = NodeRealizer.classForName("J.a.Cf")) : NodeRealizer.colorClass)) {
            return config.color;
        } else if (type == (NodeRealizer.decorationClass == null ? (NodeRealizer.decorationClass = NodeRealizer.classForName("J.a.Lq")) : NodeRealizer.decorationClass)) {
            return config.decoration;
        }

        return null; 
    }

    RealizerConfig getDefaultConfig() {
        return defaultConfig;
    }
     
    /**
     * Return RealizerConfiguration for given name, throw if none registered.
     */
    RealizerConfig getConfig(String name) {
        RealizerConfig config = (RealizerConfig)configs.get(name);
        if (config == null) {
            // Fails loudly so applyConfig never stores a null config on a realizer.
            throw new IllegalArgumentException(
                    "Given configuration for GenericNodeRealizer does not exist: "
                            + '"' + name + '"');
        }
        return config;
    }

    /**
     * Sets the <code>RealizerConfig</code> of the specified
     * <code>NodeRealizer</code> to given <code>configName</code> and updates
     * the realizer if its configuration changed.
     */
    public void applyConfig(NodeRealizer nr, String configName) {
        RealizerConfig newConfig = getConfig(configName);

        // Compares by identity: applying the name a realizer already uses skips the update, but a
        // config registered again under that name is a new object and triggers it.
        if (nr.config != newConfig) {
            nr.config = newConfig;
            updateRealizer(nr);
        }
    }
    
    /**
     * Returns an immutable set of the names of registered configurations.
     */
    public Set getConfigNames() {
        return configNames;
    }

    /**
     * Removes given named configuration, if it exists.
     */
    public void removeConfig(String name) {
        configs.remove(name);
    }

    /**
     * Registers the settings of <code>nr.config</code> with <code>nr</code>.
     * I.e. updates the view to reflect the current <code>config</code> of
     * <code>nr</code>.
     */
    static void updateRealizer(NodeRealizer nr) 
    {
    	 // A config without a shape entry still notifies the realizer and repaints it.
    	 fj conf = nr.config.shape;
         if (conf != null) 
         {
             conf.configure(nr);
         }
         nr.configurationChanged();
         nr.repaint();    
         
    }

    /**
     * Resets configuration to the specified name and map.
     * 
     * @param configName Name of the configuration to apply to <code>nr</code>.
     * @param configMap Mapping of classes to their implementations. This is
     *            just like the argument to {@link #register(String, Map)}.
     */
    static void initRealizer(NodeRealizer nr, String configName, Map configMap) {
        // This config is not stored in configs, so no name lookup finds it; a later applyConfig
        // with the same name swaps in the registered object.
        nr.config = createConfig(configName, configMap);

        updateRealizer(nr);
    }

    private static RealizerConfig createConfig(String configName, Map configMap) {
        RealizerConfig config = new RealizerConfig(configName);

        // Keys missing from configMap leave the matching field null; no entry is required.
        config.nodeBounds = (f8)configMap.get(NodeRealizer.nodeBoundsClass == null ? (NodeRealizer.nodeBoundsClass = NodeRealizer.classForName("J.a.f8")) : NodeRealizer.nodeBoundsClass);
        config.edge = (J8)configMap.get(NodeRealizer.edgeClass == null ? (NodeRealizer.edgeClass = NodeRealizer.classForName("J.a.J8")) : NodeRealizer.edgeClass);
        config.label = (BB)configMap.get(NodeRealizer.labelClass == null ? (NodeRealizer.labelClass = NodeRealizer.classForName("J.a.BB")) : NodeRealizer.labelClass);
        config.port = (cy)configMap.get(NodeRealizer.portClass == null ? (NodeRealizer.portClass = NodeRealizer.classForName("J.a.cy")) : NodeRealizer.portClass);
        config.arrow = (sk)configMap.get(NodeRealizer.arrowClass == null ? (NodeRealizer.arrowClass = NodeRealizer.classForName("J.a.sk")) : NodeRealizer.arrowClass);
        config.fill = (CQ)configMap.get(NodeRealizer.fillClass == null ? (NodeRealizer.fillClass = NodeRealizer.classForName("J.a.CQ")) : NodeRealizer.fillClass);
        config.shadow = (J3)configMap.get(NodeRealizer.shadowClass == null ? (NodeRealizer.shadowClass = NodeRealizer.classForName("J.a.J3")) : NodeRealizer.shadowClass);
        config.group = (fY)configMap.get(NodeRealizer.groupClass == null ? (NodeRealizer.groupClass = NodeRealizer.classForName("J.a.fY")) : NodeRealizer.groupClass);
        config.image = (Hn)configMap.get(NodeRealizer.imageClass == null ? (NodeRealizer.imageClass = NodeRealizer.classForName("J.a.Hn")) : NodeRealizer.imageClass);
        config.border = (Bz)configMap.get(NodeRealizer.borderClass == null ? (NodeRealizer.borderClass = NodeRealizer.classForName("J.a.Bz")) : NodeRealizer.borderClass);
        config.text = (BW)configMap.get(NodeRealizer.textClass == null ? (NodeRealizer.textClass = NodeRealizer.classForName("J.a.BW")) : NodeRealizer.textClass);
        config.nodeLabel = (J.a.H.X)configMap.get(NodeRealizer.nodeLabelClass == null ? (NodeRealizer.nodeLabelClass = NodeRealizer.classForName("J.a.H.X")) : NodeRealizer.nodeLabelClass);
        config.style = (i0)configMap.get(NodeRealizer.styleClass == null ? (NodeRealizer.styleClass = NodeRealizer.classForName("J.a.i0")) : NodeRealizer.styleClass);
        config.shape = (fj)configMap.get(NodeRealizer.shapeClass == null ? (NodeRealizer.shapeClass = NodeRealizer.classForName("J.a.fj")) : NodeRealizer.shapeClass);
        config.outline = (fV)configMap.get(NodeRealizer.outlineClass == null ? (NodeRealizer.outlineClass = NodeRealizer.classForName("J.a.fV")) : NodeRealizer.outlineClass);
        config.color = (Cf)configMap.get(NodeRealizer.colorClass == null ? (NodeRealizer.colorClass = NodeRealizer.classForName("J.a.Cf")) : NodeRealizer.colorClass);
        config.decoration = (Lq)configMap.get(NodeRealizer.decorationClass == null ? (NodeRealizer.decorationClass = NodeRealizer.classForName("J.a.Lq")) : NodeRealizer.decorationClass);

        return config;
    }
}
