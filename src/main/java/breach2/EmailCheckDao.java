package breach2;

import android.os.CancellationSignal;

import app.breach.data.BreachDao;
import app.breach.data.BreachDataSource;
import app.breach.data.QueryCallable;
import app.breach.data.QueryTask;
import app.dashboard.FlowAdapter;
import app.util5.DbUtil;

import kotlin.coroutines.Continuation;

import ee.evralor.security.database.AppDatabase_Impl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.Dispatchers;

import v7.ObservedQuery;
import v7.QueryTarget;

/**
 * Read access to email_check_results through the BreachDao behind the given data source.
 */
public final class EmailCheckDao {
   public final BreachDataSource database;

   public EmailCheckDao(BreachDataSource database) {
      this.database = database;
   }

   public final Object findById(long id, Continuation continuation) {
      // The data source must be a BreachDao, otherwise this cast throws ClassCastException.
      BreachDao dao = (BreachDao)this.database;
      // The 1 matches the single placeholder bound to id below.
      QueryTarget query = QueryTarget.acquire(1, "SELECT * FROM email_check_results WHERE id = ?");
      query.bindLong(1, id);
      CancellationSignal signal = new CancellationSignal();
      QueryCallable callable = new QueryCallable(dao, query, 0);
      return DbUtil.execute(dao.database, true, signal, callable, continuation);
   }

   public final Flow observeAll() {
      BreachDao dao = (BreachDao)this.database;
      // No placeholders, so zero arguments; newest checkDate comes first.
      QueryTarget query = QueryTarget.acquire(0, "SELECT * FROM email_check_results ORDER BY checkDate DESC");
      // Tables whose changes re-trigger the query
      String[] tables = {"email_breach_cross_refs", "breaches", "email_check_results"};
      QueryTask task = new QueryTask(dao, query, 0);
      AppDatabase_Impl appDatabase = dao.database;
      ObservedQuery observed = new ObservedQuery(true, appDatabase, tables, task, null);
      return FlowKt.flowOn(new FlowAdapter(observed), Dispatchers.getIO());
   }
}
