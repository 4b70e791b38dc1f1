/*
 * Reads email check results through Room, either one row by id as a suspending call or every row,
 * newest checkDate first, as a flow. Both methods cast the stored data source to BreachDao and run
 * on its database, so the object passed in must be a BreachDao at runtime.
 */
package breach2;

import android.os.CancellationSignal;

import app.breach.data.BreachDao;
import app.breach.data.BreachDataSource;
import app.breach.data.QueryCallable;
import app.breach.data.QueryTask;

import breach.EmailWithBreaches;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import ee.evralor.security.database.AppDatabase_Impl;

import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import androidx.room.RoomSQLiteQuery;

public final class EmailCheckDao {
   public final BreachDataSource database;

   public EmailCheckDao(BreachDataSource database) {
      this.database = database;
   }

   public final Object findById(long id, Continuation<? super EmailWithBreaches> continuation) {
      BreachDao dao = (BreachDao)this.database;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM email_check_results WHERE id = ?", 1);
      // The bind index is 1-based and fills the single placeholder declared by acquire.
      query.bindLong(1, id);
      CancellationSignal signal = new CancellationSignal();
      QueryTask callable = new QueryTask(dao, query, 0);
      // Runs the query inside a transaction; Room cancels the signal if the calling coroutine is
      // cancelled, which aborts the query.
      return CoroutinesRoom.execute(dao.__db, true, signal, callable, continuation);
   }

   public final Flow<List<EmailWithBreaches>> observeAll() {
      BreachDao dao = (BreachDao)this.database;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM email_check_results ORDER BY checkDate DESC", 0);
      // Tables whose changes re-trigger the query
      String[] tables = {"email_breach_cross_refs", "breaches", "email_check_results"};
      QueryCallable task = new QueryCallable(dao, query, 0);
      AppDatabase_Impl appDatabase = dao.__db;
      Flow observed = CoroutinesRoom.createFlow(appDatabase, true, tables, task);
      // flowOn moves the upstream query work onto the IO dispatcher, while collectors keep their
      // own context.
      return FlowKt.flowOn(observed, Dispatchers.getIO());
   }
}
