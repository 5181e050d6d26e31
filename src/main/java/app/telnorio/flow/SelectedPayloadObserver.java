/*
 * Renders the selected payload as lists of detail items spread over the view's columns. For each
 * state from the payload result flow it acts only on a SuccessResult whose payload is active. It
 * maps the TicketData to a TicketPayloadDetails through the presenter's ticketUiMapper, then
 * groups the eleven detail sections into two, three or one list depending on the view's column
 * count and hands them to showItems. It reads the presenter's mapper, data source and view on each
 * emission and keeps nothing between emissions.
 */
package app.telnorio.flow;

import app.jobsite.User;
import app.orderdetail.TicketData;
import app.payload2.TicketFiltersKt;
import app.order.details.TicketDetailUiMapper;
import app.ticket.model.TicketPayloadDetails;
import app.util2.AppLogger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import network.SuccessResult;
import network.ViewState;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(
        c = "com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioPresenter$observeSelectedPayload$1",
        f = "CustomerTelnoRioPresenter.kt",
        l = {

        },
        m = "invokeSuspend"
)
public final class SelectedPayloadObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TelnoRioPresenter presenter;

    // Holds the emitted ViewState between invoke or create and invokeSuspend.
    public Object selectionResult;

    public SelectedPayloadObserver(TelnoRioPresenter telnoRioPresenter, Continuation<? super SelectedPayloadObserver> continuation) {
        super(2, (Continuation) continuation);
        presenter = telnoRioPresenter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each emission is handled on a new instance holding that value; the work runs
        // synchronously and Unit is returned.
        final SelectedPayloadObserver presenter = new SelectedPayloadObserver(this.presenter, (Continuation<? super SelectedPayloadObserver>) p2);
        presenter.selectionResult = (ViewState) p1;
        presenter.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        final ViewState selectionResult = (ViewState) this.selectionResult;
        // Loading and error states skip showItems entirely.
        if (selectionResult instanceof SuccessResult) {
            final TicketData selectedPayload = (TicketData) ((SuccessResult) selectionResult).result;

            // The active check is made on the payload field of the TicketData; for an inactive
            // payload nothing is mapped or shown.
            if (TicketFiltersKt.isActive(selectedPayload.payload)) {
                final TicketDetailUiMapper ticketUiMapper = this.presenter.ticketUiMapper;
                // getDateFormatter returns a User here; its region, or null when there is no user,
                // is passed to the mapper.
                final User user = this.presenter.dataSource.getDateFormatter();

                // The empty Pair and the final false are fixed arguments, while the signature flag
                // is read from the data source on each emission.
                final TicketPayloadDetails ticket = ticketUiMapper.buildTicketDetail(
                        selectedPayload,
                        user == null ? null : user.region,
                        new Pair<>(null, null),
                        presenter.dataSource.isSignatureRequired(),
                        false
                );

                AppLogger.debug("UI", "Updating columns for payload id: " + ticket.payloadId);

                // Counts of 2 and 3 have fixed splits; any other value, 1 or 0 included, puts
                // every section into a single list.
                int columnCount = this.presenter.view.getColumnCount();

                // The section order stays the same in all three branches; only where the lists are
                // split changes, so moving a section means editing every branch.
                if (columnCount == 2) {
                    // Two columns: the first list holds paperless info, truck ahead/behind, risk
                    // assessment, ticket, test results, job times and order details (7 sections);
                    // the second holds delivery location, volume overview, delivery instructions
                    // and job-site acknowledgement (4).
                    this.presenter.view.showItems(
                            CollectionsKt.plus(
                                    CollectionsKt.plus(
                                            CollectionsKt.plus(
                                                    CollectionsKt.plus(
                                                            CollectionsKt.plus(
                                                                    CollectionsKt.plus(ticket.paperlessInfo, ticket.truckAheadBehind),
                                                                    ticket.riskAssessment
                                                            ),
                                                            ticket.ticket
                                                    ),
                                                    ticket.testResults
                                            ),
                                            ticket.jobTimes
                                    ),
                                    ticket.orderDetails
                            ),
                            CollectionsKt.plus(
                                    CollectionsKt.plus(
                                            CollectionsKt.plus(
                                                    ticket.deliveryLocation,
                                                    ticket.volumeOverview
                                            ),
                                            ticket.deliveryInstructions
                                    ),
                                    ticket.jobSiteAcknowledgement
                            )
                    );
                }
                else if (columnCount == 3) {
                    // Three columns: the first six sections as before, then order details,
                    // delivery location and volume overview in the middle, and delivery
                    // instructions with job-site acknowledgement last (6 + 3 + 2).
                    this.presenter.view.showItems(
                            CollectionsKt.plus(
                                    CollectionsKt.plus(
                                            CollectionsKt.plus(
                                                    CollectionsKt.plus(
                                                            CollectionsKt.plus(
                                                                    ticket.paperlessInfo,
                                                                    ticket.truckAheadBehind
                                                            ),
                                                            ticket.riskAssessment
                                                    ),
                                                    ticket.ticket
                                            ),
                                            ticket.testResults
                                    ),
                                    ticket.jobTimes
                            ),
                            CollectionsKt.plus(
                                    CollectionsKt.plus(
                                            ticket.orderDetails,
                                            ticket.deliveryLocation
                                    ),
                                    ticket.volumeOverview
                            ),
                            CollectionsKt.plus(
                                    ticket.deliveryInstructions,
                                    ticket.jobSiteAcknowledgement
                            )
                    );
                }
                else {
                    // Any other column count: all eleven sections in the same order in one list.
                    this.presenter.view.showItems(
                            CollectionsKt.plus(
                                    CollectionsKt.plus(
                                            CollectionsKt.plus(
                                                    CollectionsKt.plus(
                                                            CollectionsKt.plus(
                                                                    CollectionsKt.plus(
                                                                            CollectionsKt.plus(
                                                                                    CollectionsKt.plus(
                                                                                            CollectionsKt.plus(
                                                                                                    CollectionsKt.plus(ticket.paperlessInfo, ticket.truckAheadBehind),
                                                                                                    ticket.riskAssessment
                                                                                            ),
                                                                                            ticket.ticket
                                                                                    ),
                                                                                    ticket.testResults
                                                                            ),
                                                                            ticket.jobTimes
                                                                    ),
                                                                    ticket.orderDetails
                                                            ),
                                                            ticket.deliveryLocation
                                                    ),
                                                    ticket.volumeOverview
                                            ),
                                            ticket.deliveryInstructions
                                    ),
                                    ticket.jobSiteAcknowledgement
                            )
                    );
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The emitted value is stored on the new instance so that invokeSuspend can read it when
        // resumed.
        final SelectedPayloadObserver observer = new SelectedPayloadObserver(presenter, (Continuation) continuation);
        observer.selectionResult = value;
        return (Continuation<Unit>) (Continuation) observer;
    }
}
