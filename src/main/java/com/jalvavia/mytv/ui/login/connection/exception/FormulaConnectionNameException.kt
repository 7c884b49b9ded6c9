package com.jalvavia.mytv.ui.login.connection.exception

/** The connection name was left empty. */
class FormulaConnectionNameException(message: String) : Exception(message)
