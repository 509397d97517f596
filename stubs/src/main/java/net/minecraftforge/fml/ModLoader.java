// Stand-in for Forge's mod loading: reads mods.toml, constructs the @Mod class, wires its subscribers and fires the loading events.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    // What each creative tab accepted while it was built.
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    private static Object mod;

    public static void main(String[] args) throws Exception {
        load();
    }

    @SuppressWarnings("unchecked")
    public static synchronized Object load() throws Exception {
        if (mod != null) return mod;
        ClassLoader loader = ModLoader.class.getClassLoader();
        // The game's own content exists before any mod loads.
        for (Class<?> c : List.of(Blocks.class, Items.class, EntityType.class, Potions.class))
            Class.forName(c.getName(), true, loader);

        URL toml = loader.getResource("META-INF/mods.toml");
        Config modsToml = TomlFormat.instance().createParser().parse(toml);
        // Only the first entry under mods is read, so any further mod declared in mods.toml is
        // never constructed, whereas Forge loads each declared mod.
        String modId = modsToml.<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                mod = c.getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null)
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        List<ForgeRegistry<?>> registries = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS,
                ForgeRegistries.POTIONS, ForgeRegistries.ENTITY_TYPES);
        for (ForgeRegistry<?> registry : registries)
            modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        List<EntityType<? extends LivingEntity>> living = new ArrayList<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues())
            if (type.attributes != null) living.add((EntityType<? extends LivingEntity>) type);
        modBus.post(new EntityAttributeModificationEvent(living));
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.work.forEach(Runnable::run);
        // Client setup is posted unconditionally here, whereas Forge fires it only on the physical
        // client.
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.work.forEach(Runnable::run);
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TABS.put(tab, event.entries);
        }

        System.out.println("Loaded mod " + modId);
        for (ForgeRegistry<?> registry : registries) {
            List<String> ids = new ArrayList<>();
            for (Object value : registry.getValues()) {
                String id = ((ForgeRegistry<Object>) registry).getKey(value).toString();
                if (id.startsWith(modId + ":")) ids.add(id);
            }
            System.out.println("Registered " + ids.size() + " " + registry.name + ": " + String.join(", ", ids));
        }
        System.out.println("Config file: " + FMLPaths.CONFIGDIR.get().resolve(modId + "-common.toml"));
        return mod;
    }
}
