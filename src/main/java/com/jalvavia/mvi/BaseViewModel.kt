/*
 * Drives screens one way: the UI posts events, handleEvent reacts by updating state or sending
 * one-off effects, and the UI observes both. State always holds a value, events pass through a
 * shared flow collected for the life of viewModelScope, and effects pass through a channel.
 */
package com.jalvavia.mvi

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ib.UiEffect
import ib.UiEvent
import ib.UiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : UiEvent, State : UiState, Effect : UiEffect>(
    application: Application
) : AndroidViewModel(application) {

    abstract fun createInitialState(): State
    abstract fun handleEvent(event: Event)

    /**
     * createInitialState runs while this base class is constructed, before subclass properties are
     * initialised, so an override must not read them.
     */
    protected val _stateFlow: MutableStateFlow<State> = MutableStateFlow(createInitialState())
    val stateFlow: StateFlow<State> = _stateFlow.asStateFlow()

    private val _eventFlow: MutableSharedFlow<Event> = MutableSharedFlow()
    val events: SharedFlow<Event> = _eventFlow.asSharedFlow()

    /**
     * A rendezvous channel: each send waits in its own coroutine until a collector takes the
     * effect, and receiveAsFlow gives each effect to one collector only.
     */
    private val _effectChannel: Channel<Effect> = Channel()
    val effects: Flow<Effect> = _effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            events.collect { event -> handleEvent(event) }
        }
    }

    fun setEvent(event: Event) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

    fun setEffect(builder: () -> Effect) {
        // The builder runs at once on the caller's thread; only the send is deferred.
        val effect = builder()
        viewModelScope.launch {
            _effectChannel.send(effect)
        }
    }
}
