// Stand-in for Minecraft 1.20.1's PotionUtils: the potion's id in the stack's tag.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        if (stack.tag == null) stack.tag = new CompoundTag();
        stack.tag.putString("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
        return stack;
    }

    public static Potion getPotion(ItemStack stack) {
        // Without a tag this gives null, where the game returns its empty potion.
        return stack.tag == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.tag.getString("Potion")));
    }
}
