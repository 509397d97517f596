/*
 * Defines a hostile mob that carries a BlockState and a BlockPos in synced entity data, so that
 * AngryOreRenderer can draw it as that block. createAttributes takes speed, health and attack from
 * Config, and m_8099_ adds leap, melee and stroll goals plus a player target. m_8097_ has to
 * register both data entries with their defaults before the getters and setters read or write
 * them. The block state goes to NBT and back through m_7380_ and m_7378_. m_7472_ rolls that
 * state's block loot for a living damage source.
 */
package com.lanterio.idontfeelsafe.entities;

import com.lanterio.idontfeelsafe.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class AngryOre extends Monster {
    /**
     * Synced start position, read by the renderer as the seed source for the block model.
     */
    protected static final EntityDataAccessor<BlockPos> DATA_START_POS = SynchedEntityData.m_135353_(AngryOre.class, EntityDataSerializers.f_135038_);
    /**
     * Synced carried block state; it decides both the rendered model and which loot table is
     * rolled.
     */
    protected static final EntityDataAccessor<BlockState> DATA_BLOCKSTATE = SynchedEntityData.m_135353_(AngryOre.class, EntityDataSerializers.f_135034_);

    public AngryOre(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Config values are read each time this is called, so the builder holds the values current at
     * that moment.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22279_, Config.ORES_MOB_SPEED.get())
                .m_22268_(Attributes.f_22276_, Config.ORES_MOB_HEALTH.get())
                .m_22268_(Attributes.f_22281_, Config.ORES_MOB_ATTACK_STRENGTH.get());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win among these goals, so leaping (1) comes before melee (2) and wandering
        // (3).
        f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.4F));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1D));
        // Targets the nearest Player; the true argument requires the target to be seen.
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Besides the parent's data, only the block state is written. The start position is not
        // saved, so after a reload it holds the default set in m_8097_.
        super.m_7380_(tag);
        // Written under the same "BlockState" key that m_7378_ reads.
        tag.m_128365_("BlockState", NbtUtils.m_129202_(getBlockState()));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The state is resolved against the level's block registry lookup, so the stored block
        // names must exist in that registry.
        setBlockState(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), tag.m_128469_("BlockState")));
    }

    public BlockState getBlockState() {
        return this.f_19804_.m_135370_(DATA_BLOCKSTATE);
    }

    public void setBlockState(BlockState state) {
        this.f_19804_.m_135381_(DATA_BLOCKSTATE, state);
    }

    public void setStartPos(BlockPos pos) {
        this.f_19804_.m_135381_(DATA_START_POS, pos);
    }

    public BlockPos getStartPos() {
        return this.f_19804_.m_135370_(DATA_START_POS);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        // Defaults used until setStartPos or setBlockState runs.
        this.f_19804_.m_135372_(DATA_START_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(DATA_BLOCKSTATE, Blocks.f_50069_.m_49966_());
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int damageMultiplier, boolean byPlayer) {
        super.m_7472_(damageSource, damageMultiplier, byPlayer);
        // A null or non-living source fails the instanceof check, so no block loot drops.
        Entity source = damageSource.m_7639_();
        if(source instanceof LivingEntity) {
            if(Config.ORES_REQUIRE_PICKAXE.get()) {
                // With the pickaxe rule on, loot is rolled only if the source's held item passes
                // isCorrectToolForDrops for the carried state; an unsuitable item yields nothing.
                if (((LivingEntity) source).m_21205_().m_41720_().isCorrectToolForDrops(((LivingEntity) source).m_21205_(), getBlockState())) {
                    // The loot origin is the centre of the m_20097_ position and the held item is
                    // the tool, so tool-dependent tables react to it; the cast assumes a
                    // ServerLevel.
                    for(ItemStack is : getBlockState().m_287290_(new LootParams.Builder((ServerLevel)this.m_9236_())
                            .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.m_20097_()))
                            .m_287286_(LootContextParams.f_81463_, ((LivingEntity) source).m_21205_())))
                    {
                        // Each rolled stack is spawned at the mob through m_19983_.
                        this.m_19983_(is);
                    }
                }
            } else {
                // With the rule off, loot rolls whatever is held, but the held item still goes in
                // as the tool parameter.
                for (ItemStack is : getBlockState().m_287290_(new LootParams.Builder((ServerLevel) this.m_9236_())
                        .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.m_20097_()))
                        .m_287286_(LootContextParams.f_81463_, ((LivingEntity) source).m_21205_()))) {
                    this.m_19983_(is);
                }
            }
        }
    }
}
