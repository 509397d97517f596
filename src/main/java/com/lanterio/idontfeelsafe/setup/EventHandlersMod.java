/*
 * Hooks into the mod event bus to wire the entries declared in Registries into the game. It puts
 * four items into creative tabs, binds renderers for the two custom entity types on the client,
 * adds nine brewing recipes and supplies the base attribute maps for those entity types. It also
 * gives every living entity type that lacks Attributes.f_22281_ that attribute at a configured
 * value. Every handler reads Registries' RegistryObjects through get() or as suppliers, so each
 * relies on Registries.setup() having attached the deferred registers first; the class annotation
 * lets Forge find these static methods on its own.
 */
package com.lanterio.idontfeelsafe.setup;

import com.lanterio.idontfeelsafe.Config;
import com.lanterio.idontfeelsafe.IDontFeelSafe;
import com.lanterio.idontfeelsafe.entities.AngryOre;
import com.lanterio.idontfeelsafe.entities.AngryOreCreeper;
import com.lanterio.idontfeelsafe.entities.AngryOreCreeperRenderer;
import com.lanterio.idontfeelsafe.entities.AngryOreRenderer;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = IDontFeelSafe.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EventHandlersMod {
    /**
     * The event fires once for each tab being built, so each independent key check adds its item
     * only to the tab whose key matches. The RegistryObject is passed as a supplier, so the item
     * is resolved only when the tab is filled.
     */
    @SubscribeEvent @SuppressWarnings("unused")
    public static void addCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if(event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(Registries.OBSIDIAN_BUCKET);
        }
        if(event.getTabKey() == CreativeModeTabs.f_256839_) {
            event.accept(Registries.HEMLOCK_SEED);
        }
        if(event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(Registries.HEMLOCK_STEM);
        }
        if(event.getTabKey() == CreativeModeTabs.f_256776_) {
            event.accept(Registries.HEMLOCK_FLOWER);
        }
    }

    @SubscribeEvent @SuppressWarnings("unused")
    public static void clientSetup(FMLClientSetupEvent event) {
        // Like commonSetup, this defers the writes to the shared renderer map to the main thread.
        event.enqueueWork(() -> {
            // The constructor reference serves as the renderer factory, so the game creates
            // renderer instances later rather than here.
            EntityRenderers.m_174036_(Registries.ANGRY_ORE.get(), AngryOreRenderer::new);
            EntityRenderers.m_174036_(Registries.ANGRY_ORE_CREEPER.get(), AngryOreCreeperRenderer::new);
        });
    }


    @SubscribeEvent @SuppressWarnings("unused")
    public static void commonSetup(FMLCommonSetupEvent event) {
        // Nine recipes come in three groups of three that differ only in the base item
        // (Items.f_42589_, f_42736_ and f_42739_). The base item carrying Potions.f_43602_ plus
        // HEMLOCK_FLOWER yields TRANSFORMATION_POTION, and that result plus f_42525_ or f_42451_
        // yields the STRONG or LONG variant. Because the variants are reached only from
        // TRANSFORMATION_POTION, a new base item needs all three recipes to get the full chain.
        event.enqueueWork(() -> {
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_)),
                    Ingredient.m_43927_(new ItemStack(Registries.HEMLOCK_FLOWER.get())),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Registries.TRANSFORMATION_POTION.get())));
            // Among these recipes, STRONG and LONG are both brewed from the plain transformation
            // potion, so neither variant turns into the other.
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Registries.TRANSFORMATION_POTION.get())),
                    Ingredient.m_43927_(new ItemStack(Items.f_42525_)),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Registries.TRANSFORMATION_POTION_STRONG.get())));
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Registries.TRANSFORMATION_POTION.get())),
                    Ingredient.m_43927_(new ItemStack(Items.f_42451_)),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Registries.TRANSFORMATION_POTION_LONG.get())));
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43602_)),
                    Ingredient.m_43927_(new ItemStack(Registries.HEMLOCK_FLOWER.get())),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Registries.TRANSFORMATION_POTION.get())));
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Registries.TRANSFORMATION_POTION.get())),
                    Ingredient.m_43927_(new ItemStack(Items.f_42525_)),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Registries.TRANSFORMATION_POTION_STRONG.get())));
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Registries.TRANSFORMATION_POTION.get())),
                    Ingredient.m_43927_(new ItemStack(Items.f_42451_)),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Registries.TRANSFORMATION_POTION_LONG.get())));
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Potions.f_43602_)),
                    Ingredient.m_43927_(new ItemStack(Registries.HEMLOCK_FLOWER.get())),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Registries.TRANSFORMATION_POTION.get())));
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Registries.TRANSFORMATION_POTION.get())),
                    Ingredient.m_43927_(new ItemStack(Items.f_42525_)),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Registries.TRANSFORMATION_POTION_STRONG.get())));
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(Ingredient.m_43927_(PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Registries.TRANSFORMATION_POTION.get())),
                    Ingredient.m_43927_(new ItemStack(Items.f_42451_)),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Registries.TRANSFORMATION_POTION_LONG.get())));
        });
    }

    @SubscribeEvent @SuppressWarnings("unused")
    public static void registerCommon(EntityAttributeCreationEvent evt) {
        // A living entity type needs its attribute map registered through this event before the
        // game can create its instances. The two maps come from different builders,
        // AngryOre.createAttributes() and AngryOreCreeper.m_32318_(), and each is finished with
        // m_22265_.
        evt.put(Registries.ANGRY_ORE.get(), AngryOre.createAttributes().m_22265_());
        evt.put(Registries.ANGRY_ORE_CREEPER.get(), AngryOreCreeper.m_32318_().m_22265_());
    }

    @SubscribeEvent @SuppressWarnings("unused")
    public static void addAttackAttribute(EntityAttributeModificationEvent evt) {
        // Types that already have Attributes.f_22281_, such as ones given it at creation, are
        // skipped, so only types lacking it receive a value. For each of those,
        // Config.ANGRY_ANIMAL_ATTACK_STRENGTH is read once while this event runs.
        for(EntityType<? extends LivingEntity> entityType: evt.getTypes()) {
            if(evt.has(entityType, Attributes.f_22281_)) continue;
            evt.add(entityType, Attributes.f_22281_, Config.ANGRY_ANIMAL_ATTACK_STRENGTH.get());
        }
    }
}
