/*
 * Publishes histogram statistics to the model and pushes max, min, adv and std into the histogram
 * layout. It returns the input unchanged, and its Int argument is ignored.
 */
package com.ixvivio.asiair.vm

import com.ixvivio.imgtool.entity.HistAndStatistics

  class HistStatisticsShowStep( private val result: HistAndStatistics?,
                               private val model: StackImageViewModel) : ((Int) -> HistAndStatistics?){
      override operator fun invoke(it:Int): HistAndStatistics?{
          // A null result skips all updates and null is returned.
          result?.let {
             model.histStatic.postValue(it)
              // useMiddle selects the middle-based setter; only the other branch copies levels
              // back.
              if(model.useMiddle){
                  model.ac.mBinding.histLayout
                      .setHistStatisticsFromCameraMiddle(
                          model.airImage,
                          it.max
                          , it.min,it.adv ,it.std)
              }else {
                  model.ac.mBinding.histLayout
                      .setHistStatisticsFromCamera(
                          model.airImage,
                          it.max, it.min,it.adv ,it.std )

                  // Read after the statistics are applied, so auto1 and auto2 get the layout's
                  // levels at that point.
                  val wLevel= model.ac.mBinding.histLayout.getwLevel()
                  val bLevel= model.ac.mBinding.histLayout.getbLevel()
                  model.auto1=wLevel
                  model.auto2=bLevel
              }
          }
          return result

    }
}
