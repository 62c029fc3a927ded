// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> root;

    public FileConfiguration(File file) throws IOException {
        root = new Yaml().load(Files.readString(file.toPath()));
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
    }

    public String getString(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            // A missing parent key throws here, whereas Bukkit's getString returns null.
            value = ((Map<?, ?>) value).get(key);
        }
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++) {
            // Missing parent sections are not created here, unlike in Bukkit's set.
            map = (Map<String, Object>) map.get(keys[i]);
        }
        map.put(keys[keys.length - 1], value);
    }
}
