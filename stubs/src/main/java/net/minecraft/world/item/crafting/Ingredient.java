// Stand-in for Minecraft 1.20.1's Ingredient: as in the game, a stack matches by its item alone.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] stacks;

    private Ingredient(ItemStack[] stacks) {
        this.stacks = stacks;
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(stacks);
    }

    public boolean test(ItemStack stack) {
        for (ItemStack s : stacks)
            if (stack.m_150930_(s.m_41720_())) return true;
        return false;
    }
}
