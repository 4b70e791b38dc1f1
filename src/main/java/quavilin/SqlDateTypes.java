/*
 * Checks once, at class load, whether java.sql classes exist on the runtime and publishes the
 * answer along with three SQL date adapters. If the check fails, every adapter stays null, so
 * callers must test sqlTypesAvailable before using them.
 */
package quavilin;

import java.sql.Date;
import java.sql.Timestamp;

import typeadapters.ServiceStateCompanion;
import typeadapters.SqlTypeAdapter;

public abstract class SqlDateTypes {
   public static final boolean sqlTypesAvailable;
   public static SqlTypeAdapter dateAdapter;
   public static SqlTypeAdapter timestampAdapter;
   public static SqlTypeAdapter timeAdapter;

   static {
      boolean available = false;

      try {
         // Throws ClassNotFoundException when the class is absent, which leaves available false.
         Class.forName("java.sql.Date");
         available = true;
      } catch (ClassNotFoundException e) {
         // java.sql is not present on this runtime
      }

      sqlTypesAvailable = available;
      if (available) {
         new ServiceStateCompanion(Date.class);
         new ServiceStateCompanion(Timestamp.class);
         dateAdapter = SqlTypeFactories.DATE_ADAPTER;
         timestampAdapter = SqlTypeFactories.TIMESTAMP_ADAPTER;
         timeAdapter = SqlTypeFactories.TIME_ADAPTER;
      } else {
         dateAdapter = null;
         timestampAdapter = null;
         timeAdapter = null;
      }
   }
}
