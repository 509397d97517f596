/*
 * Forge event handlers that add Config-driven hazards. Expiring drops can become mobs, and broken
 * ores can become AngryOre or AngryOreCreeper entities. Cows and sheep may refuse and attack,
 * survival players are blocked from taking lava and penalised for carrying Items.f_42448_, and
 * hemlock crops appear on configured farmland near players. loadFromConfig fills the static
 * farmland and transforms collections that the player tick and MobEffectTransformation read, so it
 * must run before those are used. Most handlers check a Config switch before doing anything.
 */
package com.lanterio.idontfeelsafe.setup;

import com.lanterio.idontfeelsafe.Config;
import com.lanterio.idontfeelsafe.IDontFeelSafe;
import com.lanterio.idontfeelsafe.entities.AngryOre;
import com.lanterio.idontfeelsafe.entities.AngryOreCreeper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.item.ItemExpireEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EventHandlersForge {
    /**
     * Block ids read by the hemlock scan in onPlayerTick. Ids resolving to null or to
     * Blocks.f_50016_ are skipped there.
     */
    public static List<String> farmland = new ArrayList<>();
    /**
     * Maps an entity type id to the ids it becomes. Keys must match the strings that
     * MobEffectTransformation looks up with m_20078_.
     */
    public static Map<String, List<String>> transforms = new HashMap<>();
    public static void loadFromConfig() {
        // Clearing first means a repeated call replaces both collections instead of appending
        // duplicates.
        farmland.clear();
        for(String block : Config.HEMLOCK_FARMLAND_LIST.get())
            farmland.add(block);

        transforms.clear();
        for(List<String> entry : Config.TRANSFORMATION_POTION_CONVERSION_LIST.get()) {
            // Each config entry needs at least one element: the first is the source id and the
            // rest are results. So ["a", "b", "c"] maps a to [b, c], and a one-element entry maps
            // to an empty list. A later entry with the same source id replaces an earlier one.
            transforms.put(entry.get(0), entry.subList(1, entry.size()));
            IDontFeelSafe.LOGGER.warn("Entity: " + entry.get(0));
            for(String ent : entry.subList(1, entry.size()))
                IDontFeelSafe.LOGGER.warn("to Entity: " + ent);
        }
    }

    @SubscribeEvent
    public void onDropDespawn(ItemExpireEvent event) {
        if(!Config.DROPS_TURN_INTO_MOB.get()) return;
        Level level = event.getEntity().m_9236_();
        if(level.f_46443_) return;
        // With DROPS_TURN_INTO_MOB_CHANCE at 25, rolls 0 to 24 of m_188503_(100) spawn a mob and
        // 25 upward do not.
        if(level.f_46441_.m_188503_(100) < Config.DROPS_TURN_INTO_MOB_CHANCE.get())
        {
            BlockPos pos = event.getEntity().m_20097_();
            String mobname = Config.MOB_TO_TURN_DROPS_TO.get();
            // The configured id is resolved through ENTITY_TYPES on every expiry. The mob spawns
            // at the drop's position with MobSpawnType.EVENT, and the ServerLevel cast relies on
            // the client check above.
            RegistryObject<EntityType> mob = RegistryObject.create(new ResourceLocation(mobname), ForgeRegistries.ENTITY_TYPES);
            mob.get().m_20592_((ServerLevel) level, null, null, pos, MobSpawnType.EVENT, true, true);
        }
    }

    @SubscribeEvent
    public void onItemSpawnInWorld(EntityJoinLevelEvent event) {
        // Every item entity joining a level gets the configured lifespan, with no switch to turn
        // this off.
        if(event.getEntity() instanceof ItemEntity)
            ((ItemEntity)event.getEntity()).lifespan = Config.DROPS_DESPAWN_TIME.get();
    }

    @SubscribeEvent
    public void onOreMining(BlockEvent.BreakEvent event) {
        if(!Config.ORES_TURN_INTO_MOB.get()) return;
        BlockPos pos = event.getPos();
        Level level = event.getPlayer().m_20193_();
        BlockState state = event.getState();

        // Only blocks in Tags.Blocks.ORES qualify, and the creeper roll happens only after the mob
        // roll passes. With chances 20 and 50, a creeper needs rolls under 20 and then under 50,
        // while a plain AngryOre needs under 20 and then 50 or more.
        if(state.m_204336_(Tags.Blocks.ORES))
        {
            if(level.f_46441_.m_188503_(100) < Config.ORES_TURN_INTO_MOB_CHANCE.get())
            {
                if(level.f_46441_.m_188503_(100) < Config.ORES_TURN_INTO_CREEPER_CHANCE.get())
                {
                    AngryOreCreeper angryore = Registries.ANGRY_ORE_CREEPER.get().m_20615_(level);
                    // The entity is placed at the horizontal centre of the broken block at its
                    // base height, and it receives the start position and the broken block state.
                    angryore.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
                    angryore.setStartPos(pos);
                    angryore.setBlockState(state);
                    level.m_7967_(angryore);
                } else {
                    AngryOre angryore = Registries.ANGRY_ORE.get().m_20615_(level);
                    angryore.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
                    angryore.setStartPos(pos);
                    angryore.setBlockState(state);
                    level.m_7967_(angryore);
                }
                // Cancelling stops the normal break, and m_7471_ then handles the block at pos.
                // Both happen only when an entity was spawned, so other ore breaks go through
                // unchanged.
                event.setCanceled(true);
                level.m_7471_(pos, false);
            }
        }
    }

    @SubscribeEvent
    public void onAnimalInteraction(PlayerInteractEvent.EntityInteract event) {
        // Cows and sheep are tested separately, but a target cannot be both, so at most one branch
        // acts per event.
        if(Config.COWS_REFUSE_TO_MILK.get() && (event.getTarget() instanceof Cow) && event.getItemStack().m_150930_(Items.f_42446_)) {
            Cow cow = (Cow) event.getTarget();
            // Refusal needs m_27591_() to return 0 and a roll under the configured chance. It then
            // cancels the interaction, adds a MeleeAttackGoal at priority 1 with the configured
            // speed modifier, and passes the interacting player to m_6710_.
            if(cow.m_27591_() == 0 && cow.m_9236_().f_46441_.m_188503_(100) < Config.COW_REFUSE_TO_MILK_CHANCE.get()) {
                event.setCanceled(true);
                cow.f_21345_.m_25352_(1, new MeleeAttackGoal(cow, Config.ANGRY_COW_SPEED_MODIFIER.get(), true));
                cow.m_6710_(event.getEntity());
            }
        }
        if(Config.SHEEP_REFUSE_TO_BE_SHEARED.get() && (event.getTarget() instanceof Sheep) && event.getItemStack().m_150930_(Items.f_42574_))
        {
            Sheep sheep = (Sheep)event.getTarget();
            // Same steps as the cow branch, using the sheep switch, chance and speed modifier.
            if(sheep.m_27591_() == 0 && sheep.m_9236_().f_46441_.m_188503_(100) < Config.SHEEP_REFUSE_TO_BE_SHEARED_CHANCE.get()) {
                event.setCanceled(true);
                sheep.f_21345_.m_25352_(1, new MeleeAttackGoal(sheep, Config.ANGRY_SHEEP_SPEED_MODIFIER.get(), true));
                sheep.m_6710_(event.getEntity());
            }
        }
    }

    /**
     * The pattern match means a miss or an entity hit never cancels. Only an empty bucket matching
     * Items.f_42446_ is checked, so other bucket items are not affected here.
     */
    @SubscribeEvent
    public void onTryToGetLava(FillBucketEvent event)
    {
        // Survival players can't fill a plain bucket with lava; the obsidian bucket is for that.
        if(Config.LAVA_REQUIRES_OBSIDIAN_BUCKET.get() && !event.getEntity().m_7500_() && event.getEmptyBucket().m_150930_(Items.f_42446_)
                && event.getTarget() instanceof BlockHitResult hit && event.getLevel().m_8055_(hit.m_82425_()).m_60734_() instanceof LiquidBlock liquid
                && liquid.getFluid() == Fluids.f_76195_)
            event.setCanceled(true);
    }

    @SubscribeEvent
    public void onLavaBucketPickUp(EntityItemPickupEvent event)
    {
        // Plain lava buckets on the ground stay there for survival players.
        if(Config.LAVA_REQUIRES_OBSIDIAN_BUCKET.get() && !event.getEntity().m_7500_() && event.getItem().m_32055_().m_150930_(Items.f_42448_))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returning on the client and outside the START phase makes the body run once per player
        // per tick on the server, and the ServerPlayer and ServerLevel casts rely on that.
        if(event.side == LogicalSide.CLIENT) return;
        if(event.phase != TickEvent.Phase.START) return;
        ServerPlayer player = (ServerPlayer)event.player;
        ServerLevel level = (ServerLevel) player.m_9236_();
        if(Config.LAVA_REQUIRES_OBSIDIAN_BUCKET.get()) {
            if(!player.m_7500_())
            {
                Inventory inventory = player.m_150109_();
                // m_36030_ gives -1 when no matching stack exists. On a match, m_19983_ yields an
                // item entity from a new Items.f_42448_ stack with lifespan 200 and m_32010_(40),
                // the player takes 3.0 through m_6469_, and m_41774_(1) is applied to the found
                // slot's stack.
                int foundSlot = inventory.m_36030_(new ItemStack(Items.f_42448_));
                if(foundSlot != -1) {
                    ItemEntity entity = player.m_19983_(new ItemStack(Items.f_42448_));
                    entity.lifespan = 200;
                    entity.m_32010_(40);
                    player.m_6469_(player.m_269291_().m_269233_(), 3.0f);
                    inventory.m_8020_(foundSlot).m_41774_(1);
                }
            }
        }

        // A roll of m_188503_(4000) under HEMLOCK_APPEAR_CHANCE gates the whole scan, and each
        // eligible spot rolls m_188503_(100) under the same value. With 40, the scan starts on
        // rolls 0 to 39 of 4000, and each spot then passes on 0 to 39 of 100.
        if(Config.HEMLOCK_OCCUPIES_FREE_FARMLANDS.get()) {
            if(level.f_46441_.m_188503_(4000) < Config.HEMLOCK_APPEAR_CHANCE.get()) {
                // The loops cover 65 by 65 columns around the player and 5 heights from two below
                // to two above, 21,125 positions in all. Every position resolves each farmland id
                // through the block registry again.
                for (int across = -32; across <= 32; across++)
                    for(int along = -32; along <= 32; along++)
                        for(int atop = -2; atop <= 2; atop++) {
                            BlockPos checkPos = new BlockPos(player.m_146903_() - across, player.m_146904_() - atop, player.m_146907_() - along);
                            boolean validFarmlandFound = false;
                            for(String farmlandblock : farmland) {
                                Block farmBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(farmlandblock));
                                if(farmBlock != null && farmBlock != Blocks.f_50016_) {
                                    if (level.m_8055_(checkPos).m_60713_(farmBlock))
                                        validFarmlandFound = true;
                                }
                            }
                            // A crop is placed only in the space directly above a matching block,
                            // and only when that space's state is Blocks.f_50016_.
                            if(validFarmlandFound) {
                                if(level.m_8055_(checkPos.m_7494_()).m_60713_(Blocks.f_50016_)) {
                                    if(level.f_46441_.m_188503_(100) < Config.HEMLOCK_APPEAR_CHANCE.get()) {
                                        level.m_7731_(checkPos.m_7494_(), Registries.HEMLOCK_CROP.get().m_49966_(), 3);
                                    }
                                }
                            }
                        }
            }
        }
    }
}
