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

        // The test is by identity, so a subclass or any other type falls through to null.
        if (type == f8.class) {
            return config.nodeBounds;
        } else if (type == J8.class) {
            return config.edge;
        } else if (type == BB.class) {
            return config.label;
        } else if (type == cy.class) {
            return config.port;
        } else if (type == sk.class) {
            return config.arrow;
        } else if (type == CQ.class) {
            return config.fill;
        } else if (type == J3.class) {
            return config.shadow;
        } else if (type == fY.class) {
            return config.group;
        } else if (type == Hn.class) {
            return config.image;
        } else if (type == Bz.class) {
            return config.border;
        } else if (type == BW.class) {
            return config.text;
        } else if (type == J.a.H.X.class) {
            return config.nodeLabel;
        } else if (type == i0.class) {
            return config.style;
        } else if (type == fj.class) {
            return config.shape;
        } else if (type == fV.class) {
            return config.outline;
        } else if (type == Cf.class) {
            return config.color;
        } else if (type == Lq.class) {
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
        config.nodeBounds = (f8)configMap.get(f8.class);
        config.edge = (J8)configMap.get(J8.class);
        config.label = (BB)configMap.get(BB.class);
        config.port = (cy)configMap.get(cy.class);
        config.arrow = (sk)configMap.get(sk.class);
        config.fill = (CQ)configMap.get(CQ.class);
        config.shadow = (J3)configMap.get(J3.class);
        config.group = (fY)configMap.get(fY.class);
        config.image = (Hn)configMap.get(Hn.class);
        config.border = (Bz)configMap.get(Bz.class);
        config.text = (BW)configMap.get(BW.class);
        config.nodeLabel = (J.a.H.X)configMap.get(J.a.H.X.class);
        config.style = (i0)configMap.get(i0.class);
        config.shape = (fj)configMap.get(fj.class);
        config.outline = (fV)configMap.get(fV.class);
        config.color = (Cf)configMap.get(Cf.class);
        config.decoration = (Lq)configMap.get(Lq.class);

        return config;
    }
}
