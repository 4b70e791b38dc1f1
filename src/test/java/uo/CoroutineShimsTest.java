package uo;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import org.junit.Test;

/** The minified SuspendLambda and ContinuationImpl names run under the real coroutine machinery. */
public class CoroutineShimsTest {

    /** Written the way the decompiled lambdas are: i for create, k for invokeSuspend. */
    static final class CountingLambda extends i_2 implements Function2<Object, Object, Object> {
        final int[] calls;

        CountingLambda(int[] calls, Continuation completion) {
            super(2, completion);
            this.calls = calls;
        }

        @Override
        public Continuation i(Object value, Continuation completion) {
            return new CountingLambda(calls, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((CountingLambda) i((CoroutineScope) scope, (Continuation) completion)).k(no.d0_2.a);
        }

        @Override
        public Object k(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            calls[0]++;
            return no.d0_2.a;
        }
    }

    @Test
    public void aDecompiledLambdaRunsWhenLaunched() throws InterruptedException {
        int[] calls = {0};
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RunAndJoin(new CountingLambda(calls, null), null));
        assertEquals(1, calls[0]);
    }

    /** Launches the lambda in the runBlocking scope and returns the job; runBlocking waits for it. */
    static final class RunAndJoin extends i_2 implements Function2<Object, Object, Object> {
        final CountingLambda body;

        RunAndJoin(CountingLambda body, Continuation completion) {
            super(2, completion);
            this.body = body;
        }

        @Override
        public Continuation i(Object value, Continuation completion) {
            RunAndJoin created = new RunAndJoin(body, completion);
            created.scope = (CoroutineScope) value;
            return created;
        }

        CoroutineScope scope;

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((RunAndJoin) i(scope, (Continuation) completion)).k(no.d0_2.a);
        }

        @Override
        public Object k(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, body);
            return job;
        }
    }

    @Test
    public void aDecompiledFrameHandsItsResultToTheCompletion() {
        Object[] delivered = {null};
        Continuation completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                delivered[0] = result;
            }
        };
        c_2 frame = new c_2(completion) {
            @Override
            public Object k(Object result) {
                return "resumed with " + result;
            }
        };
        frame.resumeWith(7);
        assertEquals("resumed with 7", delivered[0]);
    }
}
