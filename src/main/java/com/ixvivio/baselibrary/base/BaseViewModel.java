/*
 * Empty ViewModel subclass that other view models extend as a common parent.
 */
package com.ixvivio.baselibrary.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
