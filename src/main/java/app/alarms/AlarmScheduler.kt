/*
 * Schedules and cancels exact alarms that start SystemAlarmService with ACTION_DELAY_MET for one
 * work spec, and keeps each alarm's request code in the database. scheduleAlarm reuses the stored
 * alarm id when one exists and cancels the old alarm first. Otherwise it allocates a new id in a
 * transaction and saves it before setting the alarm. cancelAlarm rebuilds the same intent and
 * request code, so it finds the pending intent scheduleAlarm created for that id.
 */
package app.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService
import app.log.Logger
import app.work.AlarmInfo
import app.work.WorkSpecId
import com.google.firebase.messaging.y_2

abstract class AlarmScheduler {

    companion object {
        @JvmField
        val classInitToken: Int = 0

        init {
            Logger.debug("Alarms")
        }

        @JvmStatic
        fun scheduleAlarm(
            context: Context,
            workDatabase: WorkDatabase,
            workSpecId: WorkSpecId,
            triggerAtMillis: Long,
        ) {
            val alarmDao = workDatabase.t()
            // A non-null row means this work spec already has an alarm id, which is reused as the
            // PendingIntent request code instead of allocating another.
            val alarmInfo = alarmDao.getAlarmInfo(workSpecId)
            if (alarmInfo != null) {
                val id = alarmInfo.alarmId
                // Cancelling first removes any alarm still pending under this id, so only the new
                // trigger time stays set.
                cancelAlarm(context, workSpecId, id)
                val alarmManager = context.getSystemService("alarm") as AlarmManager?
                val tag = AlarmCommands.TAG
                val intent = Intent(context, SystemAlarmService::class.java)
                intent.setAction("ACTION_DELAY_MET")
                AlarmCommands.putWorkSpecId(intent, workSpecId)
                val pendingIntent = PendingIntent.getService(
                    context,
                    id,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
                // Type 0 is AlarmManager.RTC_WAKEUP, so triggerAtMillis is wall-clock epoch
                // milliseconds; nothing is set when the alarm service is unavailable.
                alarmManager?.setExact(0, triggerAtMillis, pendingIntent)
                return
            }
            val idFactory = app.work.NextAlarmIdFactory(workDatabase, 0)
            val block = app.work.TransactionBlock(1, idFactory)
            // The id is drawn inside a transaction and stored before the alarm is set, so a later
            // call finds and reuses it.
            val nextId = (workDatabase.runInTransaction(block) as Number).toInt()
            val info = AlarmInfo(workSpecId.id, workSpecId.generation, nextId)
            (alarmDao as y_2).y(info)
            val alarmManager = context.getSystemService("alarm") as AlarmManager?
            val tag = AlarmCommands.TAG
            val intent = Intent(context, SystemAlarmService::class.java)
            intent.setAction("ACTION_DELAY_MET")
            AlarmCommands.putWorkSpecId(intent, workSpecId)
            val pendingIntent = PendingIntent.getService(
                context,
                nextId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            alarmManager?.setExact(0, triggerAtMillis, pendingIntent)
        }

        @JvmStatic
        fun cancelAlarm(context: Context, workSpecId: WorkSpecId, alarmId: Int) {
            val alarmManager = context.getSystemService("alarm") as AlarmManager?
            val tag = AlarmCommands.TAG
            val intent = Intent(context, SystemAlarmService::class.java)
            intent.setAction("ACTION_DELAY_MET")
            AlarmCommands.putWorkSpecId(intent, workSpecId)
            // FLAG_NO_CREATE makes getService return null instead of creating a new intent, which
            // is how a never-scheduled alarm is detected and skipped.
            val pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE,
            )
            if (pendingIntent == null || alarmManager == null) return
            val logger = Logger.get()
            workSpecId.toString()
            logger.javaClass
            alarmManager.cancel(pendingIntent)
        }
    }
}
