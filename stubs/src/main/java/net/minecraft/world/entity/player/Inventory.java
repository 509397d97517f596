// Stand-in for Minecraft 1.20.1's Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public int m_36030_(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && s.m_150930_(stack.m_41720_()) && Objects.equals(s.tag, stack.tag)) return i;
        }
        return -1;
    }

    /**
     * Only main slots 0 to 35; the game's armour and offhand slots above them throw here.
     */
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }
}
