// Stand-in for Forge's BrewingRecipeRegistry: the first recipe that gives an output wins, as in a brewing stand.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class BrewingRecipeRegistry {
    private static final List<BrewingRecipe> recipes = new ArrayList<>();

    public static boolean addRecipe(BrewingRecipe recipe) {
        return recipes.add(recipe);
    }

    /**
     * Unlike Forge, an empty ingredient or an input stack that is empty or holds more than one is
     * not refused.
     */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        for (BrewingRecipe recipe : recipes) {
            ItemStack output = recipe.getOutput(input, ingredient);
            if (!output.isEmpty()) return output;
        }
        return ItemStack.EMPTY;
    }
}
