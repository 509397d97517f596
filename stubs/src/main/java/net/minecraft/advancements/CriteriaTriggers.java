// Stand-in for Minecraft 1.20.1's CriteriaTriggers: the trigger the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ItemUsedOnLocationTrigger;

public class CriteriaTriggers {
    public static final ItemUsedOnLocationTrigger f_10591_ = new ItemUsedOnLocationTrigger();
}
