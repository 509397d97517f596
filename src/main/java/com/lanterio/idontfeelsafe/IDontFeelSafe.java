/*
 * Mod entry point registered under MODID. Its constructor hands all setup to MainSetup.setup(),
 * and LOGGER is a shared SLF4J logger.
 */
package com.lanterio.idontfeelsafe;

import com.lanterio.idontfeelsafe.setup.MainSetup;
import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(IDontFeelSafe.MODID)
public class IDontFeelSafe
{
    public static final String MODID = "idontfeelsafe";
    public static final Logger LOGGER = LogUtils.getLogger();

    public IDontFeelSafe()
    {
        MainSetup.setup();
    }
}
