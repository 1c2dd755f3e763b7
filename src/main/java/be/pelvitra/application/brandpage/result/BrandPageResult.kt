/*
 * Bundles the brand page, its latest draw, the next draws keyed by string and the scanned tickets.
 * Every part may be null.
 */
package be.pelvitra.application.brandpage.result

import app.brandpage.model.BrandPageModel
import app.historic.model.DetailedDrawModel
import app.nextdraw.model.NextDraw
import app.ticket.ScanTicket

data class BrandPageResult(val brandPage: BrandPageModel?, val latestDraw: DetailedDrawModel?, val nextDraws: Map<String, NextDraw>?, val scannedTickets: List<ScanTicket>? = null)
