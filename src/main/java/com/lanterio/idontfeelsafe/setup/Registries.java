/*
 * Declares the mod's blocks, items, entity types, mob effect and potions as deferred registry
 * entries and hands the five registers to the mod event bus. Each static field is a RegistryObject
 * whose supplier builds its object only when Forge fires the matching registry event, so get() on
 * any of them is valid only after that. Several suppliers call get() on other entries: the seed on
 * the crop block, the lava bucket on the empty bucket, and the potions on the effect. That ties
 * their construction to registration order. setup() must run before those events for any entry to
 * exist.
 */
package com.lanterio.idontfeelsafe.setup;

import com.lanterio.idontfeelsafe.IDontFeelSafe;
import com.lanterio.idontfeelsafe.blocks.plants.HemlockCropBlock;
import com.lanterio.idontfeelsafe.blocks.plants.HemlockTopBlock;
import com.lanterio.idontfeelsafe.entities.AngryOre;
import com.lanterio.idontfeelsafe.entities.AngryOreCreeper;
import com.lanterio.idontfeelsafe.items.ObsidianBucketItem;
import com.lanterio.idontfeelsafe.potions.MobEffectTransformation;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Registries {

    //Blocks
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, IDontFeelSafe.MODID);
    /**
     * Both crop blocks copy their properties from Blocks.f_50092_ through m_60926_. Each is
     * created once, inside its supplier, when block registration runs.
     */
    public static final RegistryObject<HemlockCropBlock> HEMLOCK_CROP = BLOCKS.register("hemlock", () -> new HemlockCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
    public static final RegistryObject<HemlockTopBlock> HEMLOCK_CROP_TOP = BLOCKS.register("hemlock_top", () -> new HemlockTopBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));


    //Items
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, IDontFeelSafe.MODID);
    /**
     * RegistryObject.create gives a lazy handle to the fluid with id "minecraft:empty", resolved
     * only when the bucket later calls get() on it.
     */
    public static final RegistryObject<ObsidianBucketItem> OBSIDIAN_BUCKET = ITEMS.register("obsidian_bucket", () ->
            new ObsidianBucketItem(RegistryObject.create(new ResourceLocation("minecraft:empty"), ForgeRegistries.FLUIDS), new Item.Properties()));
    /**
     * This supplier calls OBSIDIAN_BUCKET.get(), so the empty bucket must be registered first.
     * That holds because it is declared earlier in the same register; moving it below this entry
     * would make item registration fail. The 1 passed through m_41487_ is a literal.
     */
    public static final RegistryObject<ObsidianBucketItem> OBSIDIAN_LAVA_BUCKET = ITEMS.register("obsidian_lava_bucket", () ->
            new ObsidianBucketItem(RegistryObject.create(new ResourceLocation("minecraft:lava"), ForgeRegistries.FLUIDS), new Item.Properties().m_41495_(OBSIDIAN_BUCKET.get()).m_41487_(1)));
    /**
     * Blocks are registered before items, so HEMLOCK_CROP is available when this supplier asks for
     * it.
     */
    public static final RegistryObject<Item> HEMLOCK_SEED = ITEMS.register("hemlock_seed", () -> new ItemNameBlockItem(Registries.HEMLOCK_CROP.get(),
                new Item.Properties()));
    public static final RegistryObject<Item> HEMLOCK_STEM = ITEMS.register("hemlock_stem", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HEMLOCK_FLOWER = ITEMS.register("hemlock_flower", () -> new Item(new Item.Properties()));

    //Entities
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, IDontFeelSafe.MODID);

    /**
     * Each builder is created eagerly here, but it is only built inside the supplier made by
     * create_entity.
     */
    public static final RegistryObject<EntityType<AngryOre>> ANGRY_ORE = create_entity("angryore", EntityType.Builder.m_20704_(AngryOre::new, MobCategory.MONSTER).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<AngryOreCreeper>> ANGRY_ORE_CREEPER = create_entity("angryore_creeper", EntityType.Builder.m_20704_(AngryOreCreeper::new, MobCategory.MONSTER).m_20699_(1.0F, 1.0F));

    /**
     * Captures the builder and defers m_20712_ to registration time. The id passed is MODID, a dot
     * and the name, so "angryore" becomes MODID + ".angryore".
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> create_entity(String name, EntityType.Builder<T> builder) {
        return ENTITIES.register(name, () -> builder.m_20712_(IDontFeelSafe.MODID + "." + name));
    }

    //Potions
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, IDontFeelSafe.MODID);
    public static final RegistryObject<MobEffect> MOB_EFFECT_TRANSFORMATION = MOB_EFFECTS.register("transformation", MobEffectTransformation::new);

    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, IDontFeelSafe.MODID);
    /**
     * Durations are in ticks at 20 per second, so 3600 is 3 minutes and 9600 is 8 minutes. The
     * strong variant has 1800 ticks (90 seconds) at amplifier 1, the second level. Each supplier
     * calls MOB_EFFECT_TRANSFORMATION.get(), so the effect must already be registered when the
     * potions are built.
     */
    public static final RegistryObject<Potion> TRANSFORMATION_POTION = POTIONS.register("transformation_potion",
            () -> new Potion(new MobEffectInstance(MOB_EFFECT_TRANSFORMATION.get(), 3600)));
    public static final RegistryObject<Potion> TRANSFORMATION_POTION_LONG = POTIONS.register("transformation_potion_long",
            () -> new Potion(new MobEffectInstance(MOB_EFFECT_TRANSFORMATION.get(), 9600)));
    public static final RegistryObject<Potion> TRANSFORMATION_POTION_STRONG = POTIONS.register("transformation_potion_strong",
            () -> new Potion(new MobEffectInstance(MOB_EFFECT_TRANSFORMATION.get(), 1800, 1)));

    /**
     * Attaching each DeferredRegister to the mod bus is what makes Forge run its suppliers. A
     * register left out here leaves its RegistryObjects unresolved, so any get() on them fails.
     */
    public static void setup() {
        IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();

        BLOCKS.register(modbus);
        ITEMS.register(modbus);
        ENTITIES.register(modbus);
        MOB_EFFECTS.register(modbus);
        POTIONS.register(modbus);
    }
}
