// Stand-in for Minecraft 1.20.1's CompoundTag: named values in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    final Map<String, Object> map = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag tag) {
        map.put(key, tag);
        // Returns the tag just stored and accepts null; the game's put returns the previous tag
        // and rejects null.
        return tag;
    }

    public void putString(String key, String value) { map.put(key, value); }
    public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }
    public void m_128344_(String key, byte value) { map.put(key, value); }
    public void m_128376_(String key, short value) { map.put(key, value); }
    public void putFloat(String key, float value) { map.put(key, value); }
    public float getFloat(String key) { return map.get(key) instanceof Number n ? n.floatValue() : 0; }

    // Type 99 is any number, 10 a compound and 8 a string, as in the game.
    public boolean m_128425_(String key, int type) {
        Object o = map.get(key);
        return type == 99 ? o instanceof Number : type == 10 ? o instanceof CompoundTag : type == 8 && o instanceof String;
    }

    public byte m_128445_(String key) {
        return map.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public short m_128448_(String key) {
        return map.get(key) instanceof Number n ? n.shortValue() : 0;
    }

    public CompoundTag m_128469_(String key) {
        return map.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
