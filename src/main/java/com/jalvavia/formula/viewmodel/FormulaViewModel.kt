package com.jalvavia.formula.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.formula.repository.FormulaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the Formula activation repository for the loading screen. */
@HiltViewModel
class FormulaViewModel @Inject constructor(val repository: FormulaRepository) : ViewModel()
