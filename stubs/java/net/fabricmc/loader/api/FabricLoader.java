// Stand-in for Fabric Loader (the host; not served here).
package net.fabricmc.loader.api;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface FabricLoader {
    /**
     * A new object on each call, unlike Fabric Loader's single shared instance.
     */
    static FabricLoader getInstance() { return new FabricLoader() { }; }

    /** config/ in the working directory, made if missing. */
    default Path getConfigDir() {
        new File("config").mkdirs();
        return Paths.get("config");
    }

    /** A new instance of each class that fabric.mod.json names under the key. */
    default <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            // A key absent here throws; Fabric Loader returns an empty list.
            for (JsonElement name : modJson().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).newInstance()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return entrypoints;
    }

    static JsonObject modJson() {
        try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
