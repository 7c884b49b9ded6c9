package com.jalvavia.mytv.ui.login.connection.exception

/** The connection code was left empty. */
class FormulaConnectionCodeException(message: String) : Exception(message)
