/*
 * Builds, once at class load, an array indexed by ServiceCommands ordinal in which
 * HANDLE_NEW_PACKAGE maps to 1 and every other command stays 0, for use as a switch lookup.
 */
package antivirus.service;

import ee.evralor.security.features.av.services.ServiceCommands;

// Maps ServiceCommands ordinals to switch case labels.
public abstract class ServiceCommandSwitchMap {
   public static final int[] $SwitchMap$ee$evralor$security$features$av$services$ServiceCommands;

   static {
      int[] map = new int[ServiceCommands.values().length];
      // If the constant is absent at runtime, NoSuchFieldError is swallowed and its slot stays 0.
      try {
         map[ServiceCommands.HANDLE_NEW_PACKAGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$ee$evralor$security$features$av$services$ServiceCommands = map;
   }
}
