package app.breach2

import breach.BreachEntity

/** The breaches stored for the check the e-mail screen waits for. */
typealias BreachDetail = List<BreachEntity>
