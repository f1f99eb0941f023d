package app.di.module.definitions

import com.dratalio.cdooskk.cncnjdje.FeedbackViewModel
import com.dratalio.cdooskk.cncnjdje.ScheduleViewModel
import androidx.room.Room
import app.repository.schedule.schedule.ScheduleRepository
import com.lorvinex.cnjdkd.psdjke.ScheduleDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Every ViewModel here is a factory, so each resolution builds a fresh instance with no shared
 * state. ScheduleViewModel takes the schedule repository, which the singles below provide.
 */
val ServiceModule = module {
    /**
     * Register the defnitons for the feedback ViewModel
     * */
    factory<FeedbackViewModel> { FeedbackViewModel() }

    /**
     * Register the defnitons for the schedule ViewModel
     * */
    factory<ScheduleViewModel> { ScheduleViewModel(get()) }

    /** The schedule database (one per app), its DAO and the repository over it. */
    single { Room.databaseBuilder(androidContext(), ScheduleDatabase::class.java, "schedule.db").build() }
    single { get<ScheduleDatabase>().scheduleDao() }
    single { ScheduleRepository(get()) }
}
