// Stand-in for Bukkit's plugin.yml reader.
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(ClassLoader loader)
    {
        this.yaml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    }

    public String getName()
    {
        // A missing key gives the text "null" here, unlike Bukkit, which rejects the file.
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion()
    {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain()
    {
        return String.valueOf(yaml.get("main"));
    }

    public Map<?, ?> getCommands()
    {
        return (Map<?, ?>)yaml.get("commands");
    }
}
