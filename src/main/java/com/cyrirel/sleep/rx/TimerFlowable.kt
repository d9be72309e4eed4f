/*
 * Emits cumulative elapsed milliseconds and completes once the total reaches durationMillis. Tick
 * segments are pushed into a processor, and switchMap keeps only the newest, so pushing a segment
 * cancels the pending ticks. emitElapsed pauses, scheduleTicks resumes from the stored total, and
 * restart zeroes it first.
 */
package com.cyrirel.sleep.rx

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Subscriber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class TimerFlowable(
    private var durationMillis: Long,
    private val period: Long,
    private val timeUnit: TimeUnit,
    private val scheduler: Scheduler
) : Flowable<Long>() {

    private val periodMillis: Long = timeUnit.toMillis(period)

    private val elapsedMillis = AtomicLong(0)

    private val lastTickMillis = AtomicLong()

    private val processor: PublishProcessor<Flowable<Long>> = PublishProcessor.create();

    /**
     * PublishProcessor drops segments pushed before anyone subscribes, so subscribe before
     * scheduleTicks. takeUntil forwards each item before testing it, so the value reaching
     * durationMillis is still emitted, then the stream completes.
     */
    override fun subscribeActual(s: Subscriber<in Long>) {
        processor
            .switchMap(IdentityMapper)
            .takeUntil { elapsedMillis.get() >= durationMillis }
            .map { elapsedMillis.addAndGet(it) }
            .doOnNext { lastTickMillis.set(scheduler.now(TimeUnit.MILLISECONDS)) }
            .subscribe(s)
    }

    /**
     * Pushes the time since the last tick as one increment; because switchMap drops the previous
     * segment, ticks stop until scheduleTicks runs again.
     */
    fun emitElapsed() {
        val elapsed = scheduler.now(TimeUnit.MILLISECONDS) - lastTickMillis.get()
        processor.onNext(Flowable.just(elapsed))
    }

    fun scheduleTicks() {
        val elapsed = elapsedMillis.get()
        val whole = durationMillis - elapsed

        // whole periods left, then the rest of the duration as one last emission
        val ticks = whole / periodMillis
        // Example: duration 10000, period 3000 ms and elapsed 0 give ticks 3 and reminder 1000;
        // totals emitted are 0, 3000, 6000, 9000 and 10000, then completion.
        val reminder = durationMillis - (periodMillis * ticks + elapsed)


        val emission: Flowable<Long> = Flowable
            .interval(period, timeUnit, scheduler)
            .take(ticks)
            .map { periodMillis }
            .startWith(0)
            .concatWith(
                Flowable.timer(reminder, TimeUnit.MILLISECONDS, scheduler)
                    .map(ConstantLongMapper(reminder))
            )

        processor.onNext(emission)
    }

    fun restart() {
        elapsedMillis.set(0)
        scheduleTicks()
    }
}
