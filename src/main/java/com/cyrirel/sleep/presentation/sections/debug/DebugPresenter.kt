package com.cyrirel.sleep.presentation.sections.debug

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.core.feature.subscription.SubscriptionStatusAction
import com.cyrirel.sleep.ui.user.HomeDataSource
import com.cyrirel.sleep.ui.user.UserSingleLoader

class DebugPresenter(
    private val getDebugInfoUseCase : HomeDataSource,
    private val clearDataUseCase : UserSingleLoader,
    private val consumeProductsUseCase : SubscriptionStatusAction,
    private val preferences: SettingsStore) : BasePresenter<DebugView>(), SettingsStore {


    private fun showState(view: DebugView) = with(view) {

        showStatusCode(getIntSetting70())
        showSettings(getIntSetting55())
    }

    fun onIntSettingChanged(value: Int) {
        preferences.setIntSetting86(value)
        view?.showSettings(preferences.getIntSetting55())
    }

    fun consumeProducts() {
        consumeProductsUseCase.execute()
            .subscribeOn(Schedulers.io())
            .andThen(getDebugInfoUseCase.execute())
            .subscribeOn(Schedulers.computation())
            .doOnSuccess { view?.showDebugInfo(it) }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe(IgnoringSingleObserver())
    }

    fun loadDebugInfo() {

        getDebugInfoUseCase.execute()
            .doOnSuccess { view?.showDebugInfo(it) }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe(IgnoringSingleObserver())

        view?.also(::showState)
    }

    fun clearData() {
        clearDataUseCase.execute()
            .doOnComplete {
                view?.showDataCleared()
            }
            .subscribe(
                IgnoringCompletableObserver()
            )
    }

    // SettingsStore members are delegated to the injected preferences
    override fun setIntSetting1(value: Int) =preferences.setIntSetting1(value)

    override fun getBoolSetting2(): Boolean = preferences.getBoolSetting2()

    override fun getStringSetting3(): String? = preferences.getStringSetting3()

    override fun setIntSetting4(value: Int) = preferences.setIntSetting4(value)

    override fun getLongSetting5(): Long = preferences.getLongSetting5()

    override fun setLongSetting6(value: Long) = preferences.setLongSetting6(value)

    override fun getIntSetting7(): Int = preferences.getIntSetting7()

    override fun setBoolSetting8(value: Boolean) = preferences.setBoolSetting8(value)

    override fun setBoolSetting9(value: Boolean) =  preferences.setBoolSetting9(value)

    override fun getBoolSetting10(): Boolean = preferences.getBoolSetting10()

    override fun getIntSetting11(): Int = preferences.getIntSetting11()

    override fun setIntSetting12(value: Int) = preferences.setIntSetting12(value)

    override fun getIntSetting13(): Int = preferences.getIntSetting13()

    override fun setLongSetting14(value: Long) = preferences.setLongSetting14(value)

    override fun setLongSetting15(value: Long) = preferences.setLongSetting15(value)

    override fun setBoolSetting16(value: Boolean) = preferences.setBoolSetting16(value)

    override fun setIntSetting17(value: Int) = preferences.setIntSetting17(value)

    override fun getIntSetting18(): Int = preferences.getIntSetting18()

    override fun setIntSetting19(value: Int) =  preferences.setIntSetting19(value)

    override fun getLongSetting20(): Long = preferences.getLongSetting20()

    override fun getBoolSetting21(): Boolean = preferences.getBoolSetting21()

    override fun setIntSetting22(value: Int) = preferences.setIntSetting22(value)

    override fun setBoolSetting23(b: Boolean) = preferences.setBoolSetting23(b)

    override fun setIntSetting24(value: Int) =  preferences.setIntSetting24(value)

    override fun setBoolSetting25(b: Boolean)  = preferences.setBoolSetting25(b)

    override fun setIntSetting26(value: Int)= preferences.setIntSetting26(value)

    override fun getBoolSetting27(): Boolean = preferences.getBoolSetting27()

    override fun getBoolSetting28(): Boolean = preferences.getBoolSetting28()

    override fun getIntSetting29(): Int = preferences.getIntSetting29()

    override fun getBoolSetting30(): Boolean = preferences.getBoolSetting30()

    override fun getIntSetting31(): Int =  preferences.getIntSetting31()

    override fun getBoolSetting32(): Boolean = preferences.getBoolSetting32()

    override fun setLongSetting33(value: Long) = preferences.setLongSetting33(value)

    override fun getIntSetting34(): Int = preferences.getIntSetting34()

    override fun getBoolSetting35(): Boolean = preferences.getBoolSetting35()

    override fun setBoolSetting36(value: Boolean) = preferences.setBoolSetting36(value)

    override fun setBoolSetting37(value: Boolean) = preferences.setBoolSetting37(value)

    override fun getIntSetting38(): Int = preferences.getIntSetting38()

    override fun setBoolSetting39(value: Boolean) =  preferences.setBoolSetting39(value)

    override fun setBoolSetting40(value: Boolean) = preferences.setBoolSetting40(value)

    override fun getLongSetting41(): Long = preferences.getLongSetting41()

    override fun getBoolSetting42(): Boolean = preferences.getBoolSetting42()

    override fun getIntSetting43(): Int = preferences.getIntSetting43()

    override fun getBoolSetting44(): Boolean = preferences.getBoolSetting44()

    override fun getLongSetting45(): Long = preferences.getLongSetting45()

    override fun getIntSetting46(): Int = preferences.getIntSetting46()

    override fun getBoolSetting47(): Boolean = preferences.getBoolSetting47()

    override fun getBoolSetting48(): Boolean = preferences.getBoolSetting48()

    override fun getBoolSetting49(): Boolean = preferences.getBoolSetting49()

    override fun setIntSetting50(value: Int) = preferences.setIntSetting50(value)

    override fun getIntSetting51(): Int = preferences.getIntSetting51()

    override fun setIntSetting52(value: Int) = preferences.setIntSetting52(value)

    override fun setStringSetting53(value: String) = preferences.setStringSetting53(value)

    override fun setIntSetting54(value: Int) = preferences.setIntSetting54(value)

    override fun getIntSetting55(): Int = preferences.getIntSetting55()

    override fun setBoolSetting56(value: Boolean) =  preferences.setBoolSetting56(value)

    override fun setBoolSetting57(value: Boolean) = preferences.setBoolSetting57(value)

    override fun getIntSetting58(): Int = preferences.getIntSetting58()

    override fun clear() = preferences.clear()

    override fun getIntSetting60(): Int  = preferences.getIntSetting60()

    override fun setIntSetting61(value: Int) = preferences.setIntSetting61(value)

    override fun setIntSetting62(value: Int) = preferences.setIntSetting62(value)

    override fun getIntSetting63(): Int = preferences.getIntSetting63()

    override fun getBoolSetting64(): Boolean = preferences.getBoolSetting64()

    override fun getIntSetting65(): Int = preferences.getIntSetting65()

    override fun getIntSetting66(): Int  = preferences.getIntSetting66()

    override fun setIntSetting67(value: Int) =  preferences.setIntSetting67(value)

    override fun setBoolSetting68(value: Boolean) =  preferences.setBoolSetting68(value)

    override fun setBoolSetting69(b: Boolean) = preferences.setBoolSetting69(b)

    override fun getIntSetting70(): Int =  preferences.getIntSetting70()

    override fun setIntSetting71(value: Int) = preferences.setIntSetting71(value)

    override fun setBoolSetting72(value: Boolean) = preferences.setBoolSetting72(value)

    override fun setIntSetting73(value: Int) = preferences.setIntSetting73(value)

    override fun setBoolSetting74(value: Boolean) = preferences.setBoolSetting74(value)

    override fun setBoolSetting75(value: Boolean) = preferences.setBoolSetting75(value)

    override fun setBoolSetting76(value: Boolean) = preferences.setBoolSetting76(value)

    override fun getIntSetting77(): Int = preferences.getIntSetting77()

    override fun getLongSetting78(): Long = preferences.getLongSetting78()

    override fun setBoolSetting79(value: Boolean) = preferences.setBoolSetting79(value)

    override fun getBoolSetting80(): Boolean = preferences.getBoolSetting80()

    override fun getBoolSetting81(): Boolean = preferences.getBoolSetting81()

    override fun setIntSetting82(value: Int) = preferences.setIntSetting82(value)

    override fun getLongSetting83(): Long = preferences.getLongSetting83()

    override fun setBoolSetting84(value: Boolean) =  preferences.setBoolSetting84(value)

    override fun setLongSetting85(value: Long) = preferences.setLongSetting85(value)

    override fun setIntSetting86(value: Int)  = preferences.setIntSetting86(value)

    override fun getBoolSetting87(): Boolean =  preferences.getBoolSetting87()

}
