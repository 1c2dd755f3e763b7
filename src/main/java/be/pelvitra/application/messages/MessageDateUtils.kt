/*
 * Formats message timestamps for display and sorts messages into age buckets. msgTime prints only
 * hour and minute through a caller-supplied pattern when the date falls on yesterday's calendar
 * day, and otherwise uses msgDateAndTime. msgElapsedTime renders the gap to now in minutes or
 * whole hours, and toMessageTimePeriod parses a timestamp string into a MessagePeriod. Every
 * comparison uses the device's current clock and default time zone.
 */
package be.pelvitra.application.messages

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun msgDateAndTime(date : Date): String = SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(date)

fun msgTime(date: Date, formatStr: String): String{
    val cMessageDate = Calendar.getInstance()
    cMessageDate.time = date

    var messageDateFormatted = ""

     val nowCalendar =Calendar.getInstance()
    // Moves the reference day back by one, so the hour:minute branch below matches only messages
    // dated yesterday.
    nowCalendar.add(Calendar.DAY_OF_YEAR, -1)
    if (cMessageDate[Calendar.YEAR]==nowCalendar[Calendar.YEAR] && cMessageDate[Calendar.DAY_OF_YEAR]==nowCalendar[Calendar.DAY_OF_YEAR]){
        val messageHour    =  String.format("%02d", cMessageDate[Calendar.HOUR_OF_DAY])
        val messageMinutes =  String.format("%02d", cMessageDate[Calendar.MINUTE])

        // formatStr receives two zero-padded strings, hour first, so a message at 9:05 supplies
        // "09" and "05".
        messageDateFormatted =  String.format(formatStr, messageHour, messageMinutes)

    }else messageDateFormatted =  msgDateAndTime(date)

    return messageDateFormatted
}

fun msgElapsedTime(date: Date,formattingStrMin : String, formattingStrHour : String): String{
    var messageElapsedTimeFormated = ""
    val msgCalendar = Calendar.getInstance()
    msgCalendar.time =  date

    val nowCalendar        = Calendar.getInstance()

    val millis = nowCalendar.timeInMillis - msgCalendar.timeInMillis
    // toHours truncates, so a gap of 1 h 59 min gives 1 and any gap under an hour takes the
    // minutes branch.
    val  hours = TimeUnit.MILLISECONDS.toHours(millis).toInt()
    if (hours==0){
        var minutes = TimeUnit.MILLISECONDS.toMinutes(millis).toInt()
        // A gap under one minute is reported as 1, so 40 seconds shows as one minute and never
        // zero.
        if (minutes==0)
            messageElapsedTimeFormated = String.format(formattingStrMin, 1)
        else
            messageElapsedTimeFormated = String.format(formattingStrMin, minutes)
    }else
        messageElapsedTimeFormated     =  String.format(formattingStrHour, hours)


    return messageElapsedTimeFormated
}

fun String.toMessageTimePeriod(): MessagePeriod {
    val sFormat   = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH)
    // parse reads the timestamp in the default time zone and ignores anything after the minutes.
    // It throws ParseException if the string does not start with the pattern.
    val _msgDate  = sFormat.parse(this)
    val messageCalendar   = Calendar.getInstance()
    messageCalendar.time  = _msgDate

    val todayDate = Calendar.getInstance()

    val msgPeriod : MessagePeriod

    val is1WeekOld: Boolean

    // A different week number, or a gap of seven days or more, means OLDER. The same week with a
    // different day of month means THIS_WEEK, else TODAY.
    is1WeekOld = (messageCalendar[Calendar.WEEK_OF_YEAR]) != (todayDate[Calendar.WEEK_OF_YEAR]) ||
            TimeUnit.MILLISECONDS.toDays(todayDate.timeInMillis - messageCalendar.timeInMillis) >= 7


    if (is1WeekOld)
       msgPeriod = MessagePeriod.OLDER
    else{
        if(   messageCalendar[Calendar.DAY_OF_MONTH]!=todayDate[Calendar.DAY_OF_MONTH] )
            msgPeriod = MessagePeriod.THIS_WEEK
        else
            msgPeriod = MessagePeriod.TODAY

    }
    return msgPeriod
}
