// Stand-in for Forge's ForgeConfigSpec: each value's path, default, check and comment; night-config does the file work.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    // Puts each missing or invalid value back to its default, writes the comments and saves.
    public void setConfig(CommentedConfig config) {
        // This stub always rewrites comments and saves a file config, and keeps keys the spec
        // lacks; Forge corrects and saves only when something was invalid, removing unknown keys.
        this.config = config;
        for (ConfigValue<?> value : values) {
            if (!value.check.test(config.get(value.path))) config.set(value.path, value.defaultValue);
            config.setComment(value.path, value.comment);
        }
        sectionComments.forEach(config::setComment);
        if (config instanceof FileConfig file) file.save();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) sectionComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            // Popping at top level throws IndexOutOfBoundsException here; Forge throws
            // IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(this, name, defaultValue, o -> defaultValue.getClass().isInstance(o)));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(this, name, defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(this, name, defaultValue, o -> o instanceof Integer i && i >= min && i <= max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(this, name, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementCheck) {
            return add(new ConfigValue<>(this, name, defaultValue, o -> o instanceof List<?> l && l.stream().allMatch(elementCheck)));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values, sectionComments);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> check;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(Builder builder, String name, T defaultValue, Predicate<Object> check) {
            List<String> p = new ArrayList<>(builder.path);
            p.add(name);
            this.path = p;
            this.defaultValue = defaultValue;
            this.check = check;
            this.comment = builder.comment;
        }

        protected Object raw() {
            // Each get reads the config anew here and, before setConfig, fails with
            // NullPointerException; Forge caches the value and throws IllegalStateException when
            // no config is loaded.
            return spec.config.get(path);
        }

        @SuppressWarnings("unchecked")
        public T get() {
            return (T) raw();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String name, boolean defaultValue) {
            super(builder, name, defaultValue, o -> o instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String name, int defaultValue, Predicate<Object> check) {
            super(builder, name, defaultValue, check);
        }

        @Override
        public Integer get() {
            return ((Number) raw()).intValue();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String name, double defaultValue, Predicate<Object> check) {
            super(builder, name, defaultValue, check);
        }

        @Override
        public Double get() {
            return ((Number) raw()).doubleValue();
        }
    }
}
