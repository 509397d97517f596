/*
 * Extends Creeper with the same carried BlockState and start position as AngryOre, so
 * AngryOreCreeperRenderer draws it as a block. It runs its own fuse: each m_8119_ adds the step
 * from m_32310_ to swell, and once swell reaches maxSwell, m_32315_ explodes with explosionRadius
 * and discards the mob. m_32316_ then turns any active effects into a lingering cloud. Block
 * state, fuse length and radius are saved and restored through NBT. Death loot follows the same
 * pickaxe rule as AngryOre.
 */
package com.lanterio.idontfeelsafe.entities;

import com.lanterio.idontfeelsafe.Config;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class AngryOreCreeper extends Creeper {
    protected static final EntityDataAccessor<BlockPos> DATA_START_POS = SynchedEntityData.m_135353_(AngryOreCreeper.class, EntityDataSerializers.f_135038_);
    protected static final EntityDataAccessor<BlockState> DATA_BLOCKSTATE = SynchedEntityData.m_135353_(AngryOreCreeper.class, EntityDataSerializers.f_135034_);
    /**
     * Registered with a default of -1 in m_8097_; this class reads no value from it.
     */
    protected static final EntityDataAccessor<Integer> DATA_SWELL_DIR = SynchedEntityData.m_135353_(AngryOreCreeper.class, EntityDataSerializers.f_135028_);

    /**
     * These fields belong to this class and drive the fuse in m_8119_.
     */
    private int oldSwell;
    private int swell;
    /**
     * Fuse length in ticks of unit step: with m_32310_ giving 1 each tick, swell goes 0→30 and
     * explodes on the 30th tick.
     */
    private int maxSwell = 30;
    /**
     * Passed as the explosion strength in m_32315_.
     */
    private int explosionRadius = 3;

    public AngryOreCreeper(EntityType<? extends Creeper> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Same Config-based attributes as AngryOre.createAttributes.
     */
    public static AttributeSupplier.Builder m_32318_() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22279_, Config.ORES_MOB_SPEED.get())
                .m_22268_(Attributes.f_22276_, Config.ORES_MOB_HEALTH.get())
                .m_22268_(Attributes.f_22281_, Config.ORES_MOB_ATTACK_STRENGTH.get());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // FloatGoal shares priority 1 with LeapAtTargetGoal, and SwellGoal shares 2 with
        // MeleeAttackGoal.
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21345_.m_25352_(2, new SwellGoal(this));
        f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.4F));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1D));
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("BlockState", NbtUtils.m_129202_(getBlockState()));
        // Stored as short and byte: a radius of 200 would be saved as the byte -56.
        tag.m_128376_("Fuse", (short)this.maxSwell);
        tag.m_128344_("ExplosionRadius", (byte)this.explosionRadius);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setBlockState(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), tag.m_128469_("BlockState")));

        // When a key is absent the field keeps its initializer, 30 or 3.
        if (tag.m_128425_("Fuse", 99)) {
            this.maxSwell = tag.m_128448_("Fuse");
        }
        if (tag.m_128425_("ExplosionRadius", 99)) {
            this.explosionRadius = tag.m_128445_("ExplosionRadius");
        }
    }

    @Override
    public void m_8119_() {
        // The fuse advances only while m_6084_ holds; super.m_8119_ runs afterwards either way.
        if (this.m_6084_()) {
            this.oldSwell = this.swell;

            int i = this.m_32310_();

            // Sound (volume 1.0, pitch 0.5) and game event fire only on the first positive step
            // from an idle fuse.
            if (i > 0 && this.swell == 0) {
                this.m_5496_(SoundEvents.f_11837_, 1.0F, 0.5F);
                this.m_146850_(GameEvent.f_157776_);
            }

            // A negative step winds the fuse back: swell 2 with step -1 reaches 0 in two ticks and
            // is then held there.
            this.swell += i;
            if (this.swell < 0) {
                this.swell = 0;
            }

            // Clamped to maxSwell before exploding; if m_32315_ does nothing, swell stays at the
            // maximum.
            if (this.swell >= this.maxSwell) {
                this.swell = this.maxSwell;
                this.m_32315_();
            }
        }

        super.m_8119_();
    }

    private void m_32315_() {
        // Everything here is skipped when the level's f_46443_ is set.
        if (!this.m_9236_().f_46443_) {
            // The explosion strength equals explosionRadius, which is 3 by default.
            this.f_20890_ = true;
            // The explosion is centred on the mob's coordinates and uses the MOB interaction mode.
            this.m_9236_()
                    .m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.explosionRadius, Level.ExplosionInteraction.MOB);

            // The mob is discarded first; the cloud is then built from the position and effects it
            // still holds.
            this.m_146870_();
            this.m_32316_();
        }
    }

    private void m_32316_() {
        // With no active effects, no cloud is spawned.
        Collection<MobEffectInstance> collection = this.m_21220_();
        if (!collection.isEmpty()) {
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            areaeffectcloud.m_19712_(2.5F);
            areaeffectcloud.m_19732_(-0.5F);
            areaeffectcloud.m_19740_(10);
            // Halves whatever value m_19748_ returns.
            areaeffectcloud.m_19734_(areaeffectcloud.m_19748_() / 2);
            // Negates the m_19743_ value divided by the halved m_19748_, so the 2.5 set above
            // feeds this ratio.
            areaeffectcloud.m_19738_(-areaeffectcloud.m_19743_() / areaeffectcloud.m_19748_());

            for(MobEffectInstance mobeffectinstance : collection) {
                // Each effect is copied, so the cloud does not share instances with the mob.
                areaeffectcloud.m_19716_(new MobEffectInstance(mobeffectinstance));
            }

            this.m_9236_().m_7967_(areaeffectcloud);
        }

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
        this.f_19804_.m_135372_(DATA_START_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(DATA_BLOCKSTATE, Blocks.f_50069_.m_49966_());
        // Default swell direction -1.
        this.f_19804_.m_135372_(DATA_SWELL_DIR, -1);
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int damageMultiplier, boolean byPlayer) {
        super.m_7472_(damageSource, damageMultiplier, byPlayer);
        Entity source = damageSource.m_7639_();
        // Same pickaxe-gated loot logic as AngryOre.m_7472_: a null or non-living source drops
        // nothing.
        if(source instanceof LivingEntity) {
            if(Config.ORES_REQUIRE_PICKAXE.get()) {
                if (((LivingEntity) source).m_21205_().m_41720_().isCorrectToolForDrops(((LivingEntity) source).m_21205_(), getBlockState())) {
                    for(ItemStack is : getBlockState().m_287290_(new LootParams.Builder((ServerLevel)this.m_9236_())
                            .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.m_20097_()))
                            .m_287286_(LootContextParams.f_81463_, ((LivingEntity) source).m_21205_())))
                    {
                        this.m_19983_(is);
                    }
                }
            } else {
                // With the rule off, the held item still enters the loot params as the tool.
                for (ItemStack is : getBlockState().m_287290_(new LootParams.Builder((ServerLevel) this.m_9236_())
                        .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.m_20097_()))
                        .m_287286_(LootContextParams.f_81463_, ((LivingEntity) source).m_21205_()))) {
                    this.m_19983_(is);
                }
            }
        }
    }
}
