// Stand-in for Minecraft's holder; tags come from data/<ns>/tags/ on the classpath.
package net.minecraft.core;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    public boolean is(ResourceKey<T> key) {
        return this.key == key;
    }

    /**
     * Only plain string entries count here; the game also resolves nested #tag references and
     * object entries.
     */
    public boolean is(TagKey<T> tag) {
        String path = "data/" + tag.location().namespace() + "/tags/" + tag.registry().identifier().path()
                + "/" + tag.location().path() + ".json";
        try (InputStream in = Holder.class.getClassLoader().getResourceAsStream(path)) {
            return in != null && JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("values").contains(new JsonPrimitive(key.identifier().toString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
