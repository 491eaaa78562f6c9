package app.data

/** A state's rates for one year, as the results screen shows and exports them. */
class StateRates(@JvmField val cityRates: List<CityRate>, @JvmField val state: String, @JvmField val year: Int)

class CityRate(@JvmField val monthRates: List<MonthRate>, @JvmField val meals: Int, @JvmField val county: String, @JvmField val city: String)

class MonthRate(@JvmField val value: Int, @JvmField val label: String, @JvmField val monthName: String)
