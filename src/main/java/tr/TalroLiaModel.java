/*
 * Builds the rows of the volume report. When a summary arrives or the period changes, it looks up
 * the summary's orders in the repository and buckets them by period start inside the calendar
 * range. It then totals ticketed, batched, poured and pending quantities per bucket and publishes
 * divider, header and item rows through volumeLiveData. The period field is shared state:
 * setPeriod writes it and launches ListModeLoader, which calls loadVolumes, and loadVolumes reads
 * it on each run. Progress bars are scaled against the tallest item, and row positions are
 * assigned just before publishing.
 */
package tr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.ssd.CollectionUtilsKt;

import app.calendar.presenter.AppCalendar;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import app.display.DateTimeFormatter;
import app.display.OrderFormatter;

import app.talrolia.list.TalroLiaDividerListItem;
import app.talrolia.list.TalroLiaHeaderListItem;
import app.talrolia.list.TalroLiaItemListItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;

import kotlin.collections.builders.ListBuilder;

import adapters.Diffable;

import measure.UnitOfMeasure;

import app.review2.ValidationUtils;

import app.orders.request.Order;
import app.orders.request.OrderItem;

import app.activity.TalroLiaSummaryObserver;

import app.order.OrderRepository;

import app.orders.OrderProgressBarInfo;
import app.orders.OrderProgressRawInfo;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.report.ReportOverview;
import app.report.ReportView;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;


import network.AppDispatchers;
import network.LiveDataResultKt;
import network.StateLiveDataFactory;
import network.ViewState;

import app.order.api.OrderStatus;


import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

public final class TalroLiaModel extends ViewModel implements TalroLiaContract {
   public final DateTimeFormatter dateUtils;
   public final ReportView mainModel;
   public final OrderRepository orderRepository;
   public final MediatorLiveData<ViewState<List<Diffable>>> volumeLiveData;
   public final OrderFormatter volumeUtils;
   public final AppDispatchers coroutineHelper;
   /**
    * Defaults to the week strategy. Assigning it directly does not rebuild anything; only
    * setPeriod and later summary emissions pick it up.
    */
   public PeriodStrategy period = PeriodStrategy.WeekPeriod.INSTANCE;

   public TalroLiaModel(DateTimeFormatter dateUtils, ReportView mainModel, OrderRepository orderRepository, OrderFormatter volumeUtils, AppDispatchers coroutineHelper, StateLiveDataFactory liveDataFactory) {
      super();
      this.dateUtils = dateUtils;
      this.mainModel = mainModel;
      this.orderRepository = orderRepository;
      this.volumeUtils = volumeUtils;
      this.coroutineHelper = coroutineHelper;
      this.volumeLiveData = liveDataFactory.createStateLiveData();
      // The summary LiveData becomes a source of the mediator, so its emissions reach a
      // TalroLiaSummaryObserver bound to this model only while volumeLiveData has an active
      // observer.
      this.volumeLiveData.addSource(mainModel.observeSummary(), new TalroLiaSummaryObserver(this));
   }

   @Override
   public LiveData getVolumeLiveData() {
      return this.volumeLiveData;
   }

   /**
    * Stores the strategy first so the rebuild reads it. When the summary has no value yet, nothing
    * is launched, and the next build uses the new period.
    */
   @Override
   public void setPeriod(PeriodStrategy period) {
      this.period = period;
      ReportOverview summary = LiveDataResultKt.getValueOrNull(this.mainModel.observeSummary());
      if (summary != null) {
         BuildersKt.launch(this.coroutineHelper.getDefaultScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListModeLoader(this, summary, null));
      }
   }

   /**
    * Builds the full list for the given order ids and publishes it as a success state. An empty id
    * set still yields a divider and header row for every period in the range, with zero totals.
    */
   public final void loadVolumes(Set<String> orderIds) {
      Collection orders = new ArrayList<>();
      for (String orderId : orderIds) {
         // Ids with no matching order in the repository are skipped silently.
         Order order = (Order) LiveDataResultKt.getValueForKey((androidx.lifecycle.MutableLiveData) this.orderRepository.getObservableOrders(), orderId);
         if (order == null) {
            continue;
         }
         orders.add(order);
      }

      MediatorLiveData<ViewState<List<Diffable>>> volumeLiveData = this.volumeLiveData;
      PeriodStrategy period = this.period;
      AppCalendar calendar = (AppCalendar) this.mainModel.getCalendarLiveData().getValue();
      Pair dateRange;
      LocalDate startDate;
      // Range start comes from the first element of the calendar's dateRange. If the calendar, its
      // range or that element is null, it falls back to today minus 14 days.
      if (calendar != null && (dateRange = calendar.dateRange) != null) {
         startDate = (LocalDate) dateRange.getFirst();
      } else {
         startDate = null;
      }
      if (startDate == null) {
         startDate = LocalDate.now().plusDays(-14L);
      }

      AppCalendar endCalendar = (AppCalendar) this.mainModel.getCalendarLiveData().getValue();
      LocalDate endDate;
      Pair endRange;
      // Range end comes from the second element of the same range, and falls back to today.
      if (endCalendar != null && (endRange = endCalendar.dateRange) != null) {
         endDate = (LocalDate) endRange.getSecond();
      } else {
         endDate = null;
      }
      if (endDate == null) {
         endDate = LocalDate.now();
      }

      DateTimeFormatter formatter = this.dateUtils;
      OrderFormatter volumeFormatter = this.volumeUtils;
      // This unit is passed to every amount formatting call below.
      UnitOfMeasure uom = this.mainModel.getDateRange();

      // Walks back day by day from the end date's period to the start date, keeping each distinct period start
      ObjectRef currentDate = new ObjectRef<>();
      currentDate.element = period.toPeriodStart(endDate);
      Period dateStep = Period.ofDays(1);
      Sequence periodStarts = SequencesKt.map(SequencesKt.generateSequence(currentDate.element, new DateStepper(currentDate, dateStep, startDate)), new PeriodStartMapper(period));
      LinkedHashSet uniqueStarts = new LinkedHashSet<>();
      // The LinkedHashSet drops repeated period starts while keeping first-seen order, so many
      // days in one period collapse to a single date point.
      SequencesKt.toCollection(periodStarts, uniqueStarts);
      Iterable datePoints = CollectionsKt.toSet(uniqueStarts);
      // Mutable copy that shrinks as each date claims its orders.
      Set remainingOrders = CollectionsKt.toMutableSet(orders);

      // Date points are grouped under the key returned by addOnePeriod. The LinkedHashMap keeps
      // sections in first-seen key order, and the dates inside each section keep their sequence
      // order.
      LinkedHashMap sectionDates = new LinkedHashMap<>();
      for (Object datePoint : datePoints) {
         LocalDate sectionKey = period.addOnePeriod((LocalDate) datePoint, startDate, endDate);
         Object dates = sectionDates.get(sectionKey);
         if (dates == null) {
            ArrayList list = new ArrayList<>();
            sectionDates.put(sectionKey, list);
            dates = list;
         }
         ((List) dates).add(datePoint);
      }

      ArrayList sections = new ArrayList<>(sectionDates.size());
      for (Map.Entry entry : (Set<Map.Entry>) sectionDates.entrySet()) {
         LocalDate sectionKey = (LocalDate) entry.getKey();
         Iterable dates = (List) entry.getValue();
         // Every section starts with a divider. The header and the items are appended after the
         // date loop, giving divider, header, items.
         List section = CollectionUtilsKt.createListBuilder();
         TalroLiaDividerListItem divider = new TalroLiaDividerListItem(0, 1);
         ListBuilder sectionBuilder = (ListBuilder) section;
         sectionBuilder.add(divider);
         ArrayList items = new ArrayList<>();
         for (LocalDate date : (Iterable<LocalDate>) dates) {
            ArrayList dateOrders = new ArrayList<>();
            for (Object order : remainingOrders) {
               LocalDateTime orderStart = formatter.getOrderStart((Order) order);
               // An order belongs to a date when the period start of its order-start date equals
               // that date. A missing order start is passed on as null.
               if (Objects.equals(date, period.toPeriodStart(orderStart == null ? null : orderStart.toLocalDate()))) {
                  dateOrders.add(order);
               }
            }
            // An order is listed only under the first date it matches
            remainingOrders.removeAll(dateOrders);
            // Snapshot of this date's orders; later dates no longer see them.
            Iterable ordersForDate = CollectionsKt.toList(dateOrders);
            ArrayList activeList = new ArrayList<>();
            ArrayList cancelledList = new ArrayList<>();
            // Only CANCELLED orders go to the cancelled list; every other status counts as active.
            for (Object order : ordersForDate) {
               if (((Order) order).status != OrderStatus.CANCELLED) {
                  activeList.add(order);
               } else {
                  cancelledList.add(order);
               }
            }
            Iterable activeOrders = CollectionsKt.toList(activeList);
            Iterable cancelledOrders = CollectionsKt.toList(cancelledList);

            // Ticketed volume sums only active orders, skipping items whose ticketedQuantity is
            // null. For example, items of 2.5, null and 1.0 give 3.5.
            ArrayList ticketedPerOrder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeOrders, 10));
            for (Order order : (Iterable<Order>) activeOrders) {
               ArrayList quantities = new ArrayList<>();
               for (OrderItem orderItem : (Iterable<OrderItem>) order.items) {
                  BigDecimal quantity = orderItem.ticketedQuantity;
                  if (quantity != null) {
                     quantities.add(quantity);
                  }
               }
               ticketedPerOrder.add(quantities);
            }
            BigDecimal ticketedVolume = BigDecimal.ZERO;
            for (BigDecimal quantity : (List<BigDecimal>) CollectionsKt.flatten(ticketedPerOrder)) {
               ticketedVolume = ticketedVolume.add(quantity);
            }

            // Batched volume sums every order on the date, cancelled ones included; null
            // quantities are skipped.
            ArrayList batchedPerOrder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordersForDate, 10));
            for (Order order : (Iterable<Order>) ordersForDate) {
               ArrayList quantities = new ArrayList<>();
               for (OrderItem orderItem : (Iterable<OrderItem>) order.items) {
                  BigDecimal quantity = orderItem.batchedQuantity;
                  if (quantity != null) {
                     quantities.add(quantity);
                  }
               }
               batchedPerOrder.add(quantities);
            }
            BigDecimal batchedVolume = BigDecimal.ZERO;
            for (BigDecimal quantity : (List<BigDecimal>) CollectionsKt.flatten(batchedPerOrder)) {
               batchedVolume = batchedVolume.add(quantity);
            }

            // Poured volume also covers cancelled orders and is kept in talroLia, which drives the
            // poured text and the nothing-poured flag.
            ArrayList pouredPerOrder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordersForDate, 10));
            for (Order order : (Iterable<Order>) ordersForDate) {
               ArrayList quantities = new ArrayList<>();
               for (OrderItem orderItem : (Iterable<OrderItem>) order.items) {
                  BigDecimal quantity = orderItem.pouredQuantity;
                  if (quantity != null) {
                     quantities.add(quantity);
                  }
               }
               pouredPerOrder.add(quantities);
            }
            BigDecimal talroLia = BigDecimal.ZERO;
            for (BigDecimal quantity : (List<BigDecimal>) CollectionsKt.flatten(pouredPerOrder)) {
               talroLia = talroLia.add(quantity);
            }

            // Ordered volume adds settings.amount of every item in the active orders, with no null
            // check on the amount.
            ArrayList orderedPerOrder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeOrders, 10));
            for (Order order : (Iterable<Order>) activeOrders) {
               Iterable orderItems = order.items;
               ArrayList quantities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderItems, 10));
               for (OrderItem orderItem : (Iterable<OrderItem>) orderItems) {
                  quantities.add(orderItem.settings.amount);
               }
               orderedPerOrder.add(quantities);
            }
            BigDecimal orderedVolume = BigDecimal.ZERO;
            for (BigDecimal quantity : (List<BigDecimal>) CollectionsKt.flatten(orderedPerOrder)) {
               orderedVolume = orderedVolume.add(quantity);
            }

            // Cancelled orders add batched plus poured per item, with a null counted as zero. For
            // example, batched 3 and poured null give 3.
            ArrayList inTruckPerOrder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cancelledOrders, 10));
            for (Order order : (Iterable<Order>) cancelledOrders) {
               Iterable orderItems = order.items;
               ArrayList quantities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderItems, 10));
               for (OrderItem orderItem : (Iterable<OrderItem>) orderItems) {
                  BigDecimal batched = orderItem.batchedQuantity;
                  if (batched == null) {
                     batched = BigDecimal.ZERO;
                  }
                  BigDecimal poured = orderItem.pouredQuantity;
                  if (poured == null) {
                     poured = BigDecimal.ZERO;
                  }
                  quantities.add(batched.add(poured));
               }
               inTruckPerOrder.add(quantities);
            }
            BigDecimal inTruckVolume = BigDecimal.ZERO;
            for (BigDecimal quantity : (List<BigDecimal>) CollectionsKt.flatten(inTruckPerOrder)) {
               inTruckVolume = inTruckVolume.add(quantity);
            }

            // Pending volume is ordered plus the cancelled in-truck amount. For example, ordered
            // 10 plus a cancelled item with batched 2 and poured 1 gives 13. It is dropped when
            // isNotBeforeToday is false for the date.
            BigDecimal pendingVolume = orderedVolume.add(inTruckVolume);
            if (!period.isNotBeforeToday(date)) {
               pendingVolume = null;
            }

            // Objects.equals on BigDecimal also compares scale, so the zero text is computed only
            // when all three totals equal BigDecimal.ZERO exactly; a total such as 0.00 does not
            // qualify.
            String zeroVolumeText = (String) ExtensionKt.valueIfTrue(Objects.equals(ticketedVolume, BigDecimal.ZERO) && Objects.equals(batchedVolume, BigDecimal.ZERO)
                  && Objects.equals(talroLia, BigDecimal.ZERO), new ZeroTotalCalculator(volumeFormatter, uom));
            String pouredConcrete = volumeFormatter.formatAmountWithUnit(talroLia, uom, true);
            String pendingText;
            // A null pending volume gives no pending text, and 0 in the progress info below.
            if (pendingVolume == null) {
               pendingText = null;
            } else {
               pendingText = volumeFormatter.formatAmountWithUnit(pendingVolume, uom, true);
            }
            String dateLabel = period.formatRange(formatter, date, startDate, endDate);
            boolean nothingPoured = Objects.equals(talroLia, BigDecimal.ZERO);
            // Raw progress values are floats taken from the BigDecimal totals, in the order
            // ticketed, batched, poured, pending.
            OrderProgressRawInfo progressInfo = new OrderProgressRawInfo(ticketedVolume.floatValue(), batchedVolume.floatValue(), talroLia.floatValue(),
                  pendingVolume == null ? 0.0F : pendingVolume.floatValue());
            // The item's position is left at its default here and assigned after the whole list is
            // built.
            items.add(new TalroLiaItemListItem(zeroVolumeText, pouredConcrete, pendingText, dateLabel, nothingPoured, null, progressInfo, 0, 128));
         }

         // The header title comes from the section key, not from the first date.
         String title = period.formatTitle(formatter, sectionKey);
         boolean hasPending = false;
         // The header flag is true as soon as any item in the section has a non-null
         // orderedVolume.
         for (Object item : items) {
            if (((TalroLiaItemListItem) item).orderedVolume != null) {
               hasPending = true;
               break;
            }
         }
         TalroLiaHeaderListItem header = new TalroLiaHeaderListItem(title, hasPending, 0, 4);
         sectionBuilder.add(header);
         sectionBuilder.addAll(items);
         // The section is marked read-only before it is flattened with the others.
         sections.add(CollectionUtilsKt.markReadOnly(section));
      }

      // Leading dividers are dropped
      List allItems = CollectionsKt.flatten(sections);
      // Only dividers before the first non-divider row are removed. Since every section begins
      // with a divider, this drops just the first section's divider.
      ArrayList visibleItems = new ArrayList<>();
      boolean started = false;
      for (Object item : allItems) {
         if (started) {
            visibleItems.add(item);
            continue;
         }
         if (!(item instanceof TalroLiaDividerListItem)) {
            visibleItems.add(item);
            started = true;
         }
      }

      // Only item rows are scaled and numbered below; headers and dividers are skipped.
      ArrayList volumeItems = new ArrayList<>();
      for (Object item : visibleItems) {
         if (item instanceof TalroLiaItemListItem) {
            volumeItems.add(item);
         }
      }

      // Finds the item with the largest maxLayoutHeight. The strict comparison keeps the earlier
      // item on ties, and an empty list leaves it null.
      Iterator iterator = volumeItems.iterator();
      Object largest;
      if (!iterator.hasNext()) {
         largest = null;
      } else {
         largest = iterator.next();
         if (iterator.hasNext()) {
            float largestScale = ValidationUtils.maxLayoutHeight(((TalroLiaItemListItem) largest).rawProgressInfo);
            do {
               Object next = iterator.next();
               float scale = ValidationUtils.maxLayoutHeight(((TalroLiaItemListItem) next).rawProgressInfo);
               if (Float.compare(largestScale, scale) < 0) {
                  largest = next;
                  largestScale = scale;
               }
            } while (iterator.hasNext());
         }
      }
      TalroLiaItemListItem largestItem = (TalroLiaItemListItem) largest;
      OrderProgressRawInfo largestInfo;
      float maxScale;
      // With no items, the scale is 0.
      if (largestItem != null && (largestInfo = largestItem.rawProgressInfo) != null) {
         maxScale = ValidationUtils.maxLayoutHeight(largestInfo);
      } else {
         maxScale = 0.0F;
      }

      // Progress bars are scaled against the largest item
      int position = 0;
      // A bar is built with ReportLabelBuilder only when at least one raw quantity is above zero,
      // and then the zero text is cleared, so an item shows either a bar or zero text. Positions
      // count item rows only; three items get 0, 1 and 2.
      for (Object element : volumeItems) {
         TalroLiaItemListItem item = (TalroLiaItemListItem) element;
         OrderProgressRawInfo info = item.rawProgressInfo;
         OrderProgressBarInfo progressBar = (OrderProgressBarInfo) ExtensionKt.valueIfTrue(info.ticketedQuantity > 0.0F || info.batchedQuantity > 0.0F || info.pouredQuantity > 0.0F
               || item.rawProgressInfo.orderedQuantity > 0.0F, new ReportLabelBuilder(item, maxScale));
         String zeroVolumeText = item.zeroConcrete;
         if (progressBar != null) {
            zeroVolumeText = null;
         }
         item.zeroConcrete = zeroVolumeText;
         item.progressInfo = progressBar;
         item.position = position;
         position++;
      }

      // Headers and dividers get their index among all visible rows. For rows header, item, item,
      // divider, header, item, the header positions are 0 and 4 and the divider's is 3.
      int index = 0;
      for (Object element : visibleItems) {
         Diffable item = (Diffable) element;
         if (item instanceof TalroLiaHeaderListItem) {
            ((TalroLiaHeaderListItem) item).position = index;
         } else if (item instanceof TalroLiaDividerListItem) {
            ((TalroLiaDividerListItem) item).position = index;
         }
         index++;
      }

      // An empty result is still published as success, which the view shows as the no-orders
      // state.
      LiveDataResultKt.setSuccess(volumeLiveData, visibleItems);
   }
}
